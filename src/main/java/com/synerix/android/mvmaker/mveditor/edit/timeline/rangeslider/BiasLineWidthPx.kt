/*
 * Supplies the slider's bias line width in whole pixels, reading the dimension again each time it
 * is invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider

import com.vidma.editor.R
import kotlin.jvm.internal.Lambda
import kotlin.math.ceil

class BiasLineWidthPx(private val slider: FrameRangeSlider) : Lambda<Int>(0), () -> Int {


    override fun invoke(): Int {
        val barWidth = slider.resources.getDimension(R.dimen.bias_line_width)
        // Rounds up, so a 1.5px dimension gives 2.
        return ceil(barWidth).toInt()
    }

}
