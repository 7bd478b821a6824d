/*
 * Each class here holds one value from the crop panel and, when invoked, writes three string keys
 * into the bundle it is given. The rotate and ratio fillers share the two private helpers, so the
 * main-track and pip versions differ only in the "from" value they pass.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

// The parameters of the crop panel's rotate, ratio and mirror events (CropListener), for the main
// track ("video_track") and for picture-in-picture clips ("pip_track"). "is_first" follows
// App.debugEnabled, as in CropMirrorCallbackImpl.

internal class CropRotateCallbackImpl(private val angle: Float) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) = fillRotate(bundle, angle, "video_track")
}

internal class CropRatioCallbackImpl(private val ratio: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) = fillRatio(bundle, ratio, "video_track")
}

internal class PipCropRotateCallbackImpl(private val angle: Float) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) = fillRotate(bundle, angle, "pip_track")
}

internal class PipCropRatioCallbackImpl(private val ratio: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) = fillRatio(bundle, ratio, "pip_track")
}

/**
 * Writes the same three keys as the helpers, but its "type" names the mirror state instead of an
 * angle or a ratio.
 */
internal class PipCropMirrorCallbackImpl(private val isFlip: Boolean) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("type", if (isFlip) "mirror" else "mirror_cancel")
        bundle.putString("from", "pip_track")
    }
}

private fun fillRotate(bundle: Bundle, angle: Float, from: String) {
    bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
    // toInt() truncates toward zero, so an angle of 90.7f is reported as "90" and -45.5f as "-45".
    bundle.putString("type", angle.toInt().toString())
    bundle.putString("from", from)
}

private fun fillRatio(bundle: Bundle, ratio: String?, from: String) {
    bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
    // A null ratio still puts the key, so "type" is never stored as null.
    bundle.putString("type", ratio ?: "")
    bundle.putString("from", from)
}
