/*
 * Fills an event bundle with type "pixabay_video" and the given text as content.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle

internal class PixabayVideoEventParams(
    private val text: String,
) : (Bundle) -> Unit {
    override fun invoke(p0: Bundle) {
        p0.putString("type", "pixabay_video")
        p0.putString("content", text)
    }
}
