/*
 * Writes the clip's blending opacity, as a string, into the event Bundle under "opacity".
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

class BlendingOpacityEventLambda(private val mediaInfo: MediaInfo) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("opacity", mediaInfo.blendingInfo.opacity.toString())
    }
}
