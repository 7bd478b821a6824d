/*
 * Returns the indicator view's dp_1 dimension as a pixel size, rounded to whole pixels, as a float
 * stroke width.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import com.vidma.editor.R

class TrimIndicatorStrokeWidth(private val indicatorView: ClipTrimIndicatorView) : () -> Float {
    override fun invoke(): Float {
        return indicatorView.resources.getDimensionPixelSize(R.dimen.dp_1)
            .toFloat()
    }
}
