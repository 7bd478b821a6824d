package com.synerix.android.mvmaker.mveditor.edit.fragment.crop.view

import android.content.Context
import android.util.AttributeSet
import com.synerix.android.mvmaker.mveditor.edit.view.ScaleRuler
import util.TimelineUtils

class CropRulerView(context: Context, attrs: AttributeSet?) :
    ScaleRuler(context, attrs, -1) {
    /**
     * Maximum 90 with 45 as the important mark; mid marks every 5, small every 1.
     */
    override fun getMaxScale() = 90F
    override fun getFirstScaleNum() = 45F
    override fun getMidScaleInterval() = 5
    override fun getSmallScaleInterval() = 1
    /**
     * Empty so the base class's metric update never runs here.
     */
    override fun refresh() {}

    // Gap between scale marks, converted from 8 units of type 1
    @JvmField
    val scaleGapPx = TimelineUtils.applyDimension(8.0F, 1, context).toInt()
    override fun getScaleGap() = scaleGapPx

    override fun getImportantScale(): Int = 45

    /** Width of one mid interval of marks, the room the value text takes over the scale. */
    fun getScaleSpace(): Int = getMidScaleInterval() * getScaleGap()
}
