/*
 * Reads the same bias_line_width dimension as BiasLineWidthPx and rounds it up to an Int, so the
 * two always give equal results.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider

import com.vidma.editor.R
import kotlin.jvm.internal.Lambda
import kotlin.math.ceil

class LineWidthPx(private val slider: FrameRangeSlider) : Lambda<Int>(0), () -> Int {


    override fun invoke(): Int {
        val barWidth = slider.resources.getDimension(R.dimen.bias_line_width)
        return ceil(barWidth).toInt()
    }

}
