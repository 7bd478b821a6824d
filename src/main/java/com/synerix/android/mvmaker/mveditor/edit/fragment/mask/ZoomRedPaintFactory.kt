/*
 * Builds a new anti-aliased stroke Paint, 2 dp wide, in the red colour resource read through the
 * zoom view's Resources.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask

import android.graphics.Paint
import com.vidma.editor.R
import screen.ScreenUtils

/**
 * 缩放画笔工厂
 *
 */
internal class ZoomRedPaintFactory(private val view: ZoomView) : () -> Paint {
    override fun invoke(): Paint = Paint().apply {
        color = view.resources.getColor(R.color.colorRed, null)
        strokeWidth = ScreenUtils.dpToPx(2f).toFloat()
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
}
