/*
 * Produces an initial value from an integer type code: a pixel size, a new PointF, Region or Path,
 * or an anti-aliased Paint. invoke picks the kind of object, and defaultSize picks the number for
 * the size codes, so both when blocks must agree on which codes mean a size. The companion holds
 * one shared instance for each code from 0 to 21, but each invoke still returns a newly built
 * object or a freshly computed size.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask

import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Region
import effect.ClipEffectHelper
import screen.ScreenUtils

/**
 * 按类型创建遮罩相关的初始值
 *
 */
internal class MaskShapeType(val type: Int) : Function0<Any> {
    /**
     * Codes above 20 and negative codes fall to the else branch and get a size; for example,
     * SHAPE_21 yields screenDimension().
     */
    override fun invoke(): Any = when (type) {
        0 -> defaultSize()
        1 -> defaultSize()
        2 -> PointF()
        3 -> createPaint()
        4 -> createPath()
        5 -> defaultSize()
        6 -> createPaint()
        7 -> createPaint()
        8 -> defaultSize()
        9 -> defaultSize()
        10 -> defaultSize()
        11 -> defaultSize()
        12 -> defaultSize()
        13 -> defaultSize()
        14 -> PointF()
        15 -> Region()
        16 -> createPath()
        17 -> createPath()
        18 -> createPath()
        19 -> createPath()
        20 -> defaultSize()
        else -> defaultSize()
    }

    /**
     * Codes 0, 8 and 11 to 13 go through ClipEffectHelper.toPixels, codes 1, 5 and 20 go through
     * ScreenUtils.dpToPx, codes 9 and 10 double screenDimension(), and any other code that reaches
     * here gets screenDimension() itself.
     */
    private fun defaultSize(): Int = when (type) {
        0 -> ClipEffectHelper.toPixels(10f)
        1 -> ScreenUtils.dpToPx(5.5f)
        5 -> ScreenUtils.dpToPx(10f)
        8 -> ClipEffectHelper.toPixels(60f)
        9 -> ScreenUtils.screenDimension() * 2
        10 -> ScreenUtils.screenDimension() * 2
        11 -> ClipEffectHelper.toPixels(20f)
        12 -> ClipEffectHelper.toPixels(20f)
        13 -> ClipEffectHelper.toPixels(20f)
        20 -> ScreenUtils.dpToPx(20f)
        else -> ScreenUtils.screenDimension()
    }

    private fun createPath(): Path = Path()

    private fun createPaint(): Paint {
        return Paint().apply {
            isAntiAlias = true
        }
    }

    companion object {
        val SHAPE_0 = MaskShapeType(0)
        val SHAPE_1 = MaskShapeType(1)
        val SHAPE_2 = MaskShapeType(2)
        val SHAPE_3 = MaskShapeType(3)
        val SHAPE_4 = MaskShapeType(4)
        val SHAPE_5 = MaskShapeType(5)
        val SHAPE_6 = MaskShapeType(6)
        val SHAPE_7 = MaskShapeType(7)
        val SHAPE_8 = MaskShapeType(8)
        val SHAPE_9 = MaskShapeType(9)
        val SHAPE_10 = MaskShapeType(10)
        val SHAPE_11 = MaskShapeType(11)
        val SHAPE_12 = MaskShapeType(12)
        val SHAPE_13 = MaskShapeType(13)
        val SHAPE_14 = MaskShapeType(14)
        val SHAPE_15 = MaskShapeType(15)
        val SHAPE_16 = MaskShapeType(16)
        val SHAPE_17 = MaskShapeType(17)
        val SHAPE_18 = MaskShapeType(18)
        val SHAPE_19 = MaskShapeType(19)
        val SHAPE_20 = MaskShapeType(20)
        val SHAPE_21 = MaskShapeType(21)
    }
}
