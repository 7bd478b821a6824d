/*
 * Returns the slider's bias_line_width dimension, rounded up to whole pixels, each time it is
 * invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

import com.vidma.editor.R

class BiasLineWidthProvider(
    private val trackRangeSlider: TrackRangeSlider
) : () -> Int {
    override fun invoke(): Int {
        return kotlin.math.ceil(
            trackRangeSlider.resources.getDimension(R.dimen.bias_line_width)
        ).toInt()
    }
}
