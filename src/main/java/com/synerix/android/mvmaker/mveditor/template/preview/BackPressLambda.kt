package com.synerix.android.mvmaker.mveditor.template.preview

/**
 * Does nothing without a listener. The cast throws unless the listener is a
 * SlideshowPreviewCallback.
 */
internal fun SlideshowPreviewLayout.onBackClick() {
    val currentListener = listener
    if (currentListener != null) {
        val activity = (currentListener as SlideshowPreviewCallback).fragment.activity
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
