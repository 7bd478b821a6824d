package com.synerix.android.mvmaker.mveditor.template.preview

import android.view.GestureDetector

internal fun SlideshowPreviewLayout.createGestureDetector(): GestureDetector {
    // The listener holds this layout so gestures can act on it.
    return GestureDetector(layoutContext, PreviewGestureListener(this))
}
