/*
 * Writes three string entries into a given Bundle, recording whether mirroring was switched on or
 * off from the video track.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

internal class CropMirrorCallbackImpl(private val isFlip: Boolean) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("type", if (isFlip) "mirror" else "mirror_cancel")
        bundle.putString("from", "video_track")
    }
}
