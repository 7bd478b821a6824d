/*
 * Writes the media's current blending opacity as a string, read when the bundle is filled rather
 * than when the logger is built.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

class OpacityEventLogger2(private val mediaInfo: MediaInfo) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val b = bundle
        val opacity = mediaInfo.blendingInfo.opacity()
        b.putString("opacity", opacity.toString())
    }
}
