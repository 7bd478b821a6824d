/*
 * Ruler view with a fixed scale: each setting the base ScaleRuler asks for is a constant, such as
 * first scale 29 and max 1799, and refresh does nothing.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.duration

import android.content.Context
import android.util.AttributeSet
import com.synerix.android.mvmaker.mveditor.edit.view.ScaleRuler
import util.DimensionUtils

class DurationRulerView(context: Context, attrs: AttributeSet?) : ScaleRuler(context, attrs, -1) {

    /**
     * Computed once at construction and truncated to whole pixels by toInt.
     */
    private val scaleGap = DimensionUtils.applyDimension(2f, 1, context).toInt()

    override fun getScaleGap(): Int = scaleGap
    override fun getScaleCount(): Float = 1f
    override fun getFirstScaleNum(): Float = 29f
    override fun getMaxScale(): Float = 1799f
    override fun getSmallScaleInterval(): Int = 1
    override fun getMidScaleInterval(): Int = 5
    override fun getDrawLindMod(): Int = 5
    override fun getImportantScale(): Int = 29
    override fun refresh() = Unit
}
