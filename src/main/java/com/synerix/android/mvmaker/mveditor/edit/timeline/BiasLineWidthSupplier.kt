/*
 * Returns half the bias_line_width dimension as a float; the dimension is first rounded to whole
 * pixels, so 5 px gives 2.5.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import com.vidma.editor.R

class BiasLineWidthSupplier(private val trackView: TrackView) : () -> Float {
    override fun invoke(): Float {
        return trackView.resources.getDimensionPixelSize(R.dimen.bias_line_width) / 2f
    }
}
