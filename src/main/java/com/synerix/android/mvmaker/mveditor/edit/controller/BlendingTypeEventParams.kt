/*
 * Writes the media's blending mode name into a Bundle under the "type" key each time it is
 * invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

class BlendingTypeEventParams(
    private val mediaInfo: MediaInfo
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", mediaInfo.blendingInfo.getBlendingModeName())
    }
}
