/*
 * Supplies the slider's frame thumb height in whole pixels; the value goes through a local named
 * width but is the height dimension.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider

import com.vidma.editor.R
import kotlin.jvm.internal.Lambda
import kotlin.math.ceil

class FrameThumbHeightPx(private val slider: FrameRangeSlider) : Lambda<Int>(0), () -> Int {


    override fun invoke(): Int {
        val width = slider.resources.getDimension(R.dimen.frame_thumb_height)
        return ceil(width).toInt()
    }

}
