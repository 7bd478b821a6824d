package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle

/** Builds analytics event parameters for the image stock search. */
class PixabayImagesBundleSetter(
    private val text: String,
) : (Bundle) -> Unit {
    /**
     * Tags the event as an image search and records the query text.
     */
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", "pixabay_images")
        bundle.putString("content", text)
    }
}
