package com.synerix.android.mvmaker.mveditor.template.preview

import android.view.GestureDetector

internal fun SlideshowPreviewLayout.createGestureDetector(): GestureDetector {
    // The listener holds this layout so gestures can act on it.
    return GestureDetector(getContext(), SlideshowGestureListener(this))
}

/** Makes the layout's gesture detector when it is first needed (the layout's lazy). */
internal class GestureDetectorLambda(private val layout: SlideshowPreviewLayout) : () -> GestureDetector {
    override fun invoke(): GestureDetector = layout.createGestureDetector()
}
