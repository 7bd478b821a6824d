/*
 * Returns the indicator view's dp_16 dimension as a pixel size rounded to whole pixels.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import com.vidma.editor.R

class TrimIndicatorPadding(private val indicatorView: ClipTrimIndicatorView) : () -> Int {
    override fun invoke(): Int {
        return indicatorView.resources.getDimensionPixelSize(R.dimen.dp_16)
    }
}
