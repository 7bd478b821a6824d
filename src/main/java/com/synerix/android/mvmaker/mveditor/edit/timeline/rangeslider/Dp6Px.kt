/*
 * Supplies the slider's dp_6 dimension rounded up but kept as a Float, so 15.75px becomes 16.0.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider

import com.vidma.editor.R
import kotlin.jvm.internal.Lambda
import kotlin.math.ceil

class Dp6Px(private val slider: FrameRangeSlider) : Lambda<Float>(0), () -> Float {


    override fun invoke(): Float {
        val width = slider.resources.getDimension(R.dimen.dp_6)
        return ceil(width)
    }

}
