/*
 * Supplies 1.65 times the slider's menu width dimension in whole pixels, e.g. a 40px dimension
 * gives ceil(66.0) = 66.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider

import com.vidma.editor.R
import kotlin.jvm.internal.Lambda
import kotlin.math.ceil

class CtaMenuWidthPx(private val slider: FrameRangeSlider) : Lambda<Int>(0), () -> Int {

    override fun invoke(): Int {
        val y =
            slider.resources.getDimension(R.dimen.cta_menu_width) * 1.65f
        return ceil(y).toInt()
    }

}
