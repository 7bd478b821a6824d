/*
 * Supplies the slider's dp_1 dimension rounded up but kept as a Float, so 2.625px becomes 3.0.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider

import com.vidma.editor.R
import kotlin.jvm.internal.Lambda
import kotlin.math.ceil

class Dp1Px(private val slider: FrameRangeSlider) : Lambda<Float>(0), () -> Float {


    override fun invoke(): Float {
        val width = slider.resources.getDimension(R.dimen.dp_1)
        return ceil(width)
    }

}
