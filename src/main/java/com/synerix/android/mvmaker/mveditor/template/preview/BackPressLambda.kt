package com.synerix.android.mvmaker.mveditor.template.preview

/**
 * Does nothing without a listener. The cast throws unless the listener is a
 * PreviewPageListener.
 */
internal fun SlideshowPreviewLayout.onBackClick() {
    val currentListener = listener
    if (currentListener != null) {
        val activity = (currentListener as PreviewPageListener).owner.activity
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}

/** Leaves the preview once the swipe-away animation has ended (SlideshowGestureListener). */
internal class BackPressLambda(private val layout: SlideshowPreviewLayout) : () -> Unit {
    override fun invoke() = layout.onBackClick()
}
