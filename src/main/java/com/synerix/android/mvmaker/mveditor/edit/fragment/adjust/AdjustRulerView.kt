package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust

import android.content.Context
import android.util.AttributeSet
import com.synerix.android.mvmaker.mveditor.edit.view.ScaleRuler
import oj.ClipEffectHelper

class AdjustRulerView(context: Context, attrs: AttributeSet?) :
    ScaleRuler(context, attrs, -1) {

    private var maxScale = 200f

    private var importantScale = 100

    private var firstScaleNum = 100f

    private var drawLineMod = 1 //每隔多少个刻度才画一个比较长的数字刻度线

    private var scaleGap2 = ClipEffectHelper.dpToPx(8f)

    init {
        this.flingEnabled = true
    }

    /**
     * Does nothing here; spacing comes from getScaleGap and the fixed interval overrides below.
     */
    override fun refresh() {
    }


    fun updateScale(
        important: Int,
        operatorDrawLineMod: Int,
        maxSca: Float,
        firstNum: Float,
        operatorScaleGap: Int
    ) {
        maxScale = maxSca
        importantScale = important
        firstScaleNum = firstNum
        // Zero or negative values are ignored, so the previous long-line interval stays in effect.
        if (operatorDrawLineMod > 0) {
            drawLineMod = operatorDrawLineMod
        }
        // Unlike drawLineMod, the gap is taken as given, with no range check.
        scaleGap2 = operatorScaleGap
        invalidate()
    }

    override fun getMaxScale(): Float = maxScale

    override fun getImportantScale(): Int = importantScale

    override fun getFirstScaleNum(): Float = firstScaleNum

    override fun getDrawLindMod(): Int {
        return drawLineMod
    }

    override fun getScaleGap(): Int {
        return scaleGap2
    }

    /**
     * Mid ticks fall every 5 units and small ticks on every unit.
     */
    override fun getMidScaleInterval(): Int {
        return 5
    }

    override fun getSmallScaleInterval(): Int {
        return 1
    }

    /**
     * Moves the ruler to [value] unless the user's own drag is moving it (a touch that is not up);
     * before the first draw [value] becomes the first scale, which that draw places once the
     * view's size is known.
     */
    fun updateValueIfEffectiveTouch(value: Int) {
        if (firstScale != -1f) {
            firstScale = value.toFloat()
        } else if (!fromUser || isTouchUp) {
            setScaleValue(value.toFloat())
        }
    }

    /** Moves the ruler to [value] at once. */
    fun updateNow(value: Int) {
        setScaleValue(value.toFloat())
    }
}
