/*
 * Returns eighty percent of the CTA menu width dimension in whole pixels, rounded to the nearest
 * value, so 101 px gives 81.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component

import com.vidma.editor.R

class CtaMenuWidthProvider(private val adjuster: TrackLayoutAdjuster) : () -> Int {
    override fun invoke(): Int {
        val e = adjuster.trackView.context.resources.getDimensionPixelSize(R.dimen.cta_menu_width)
        return Math.rint((e * 0.8f).toDouble()).toFloat().toInt()
    }
}
