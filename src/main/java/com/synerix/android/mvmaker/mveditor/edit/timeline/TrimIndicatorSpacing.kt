/*
 * Returns the indicator view's dp_2 dimension as a pixel size, rounded to whole pixels, as a
 * float.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import com.vidma.editor.R

class TrimIndicatorSpacing(private val indicatorView: ClipTrimIndicatorView) : () -> Float {
    override fun invoke(): Float {
        return indicatorView.resources.getDimensionPixelSize(R.dimen.dp_2)
            .toFloat()
    }
}
