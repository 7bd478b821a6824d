/*
 * Builds the stroke Paint for the mask view: anti-aliased, 2 dp wide, in the theme colour read
 * through the view's Resources. Each call makes a new Paint.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask

import android.graphics.Paint
import com.vidma.editor.R
import screen.ScreenUtils

/**
 * 遮罩视图画笔工厂
 *
 */
internal class MaskViewPaintFactory(private val view: MaskView) : () -> Paint {
    override fun invoke(): Paint = Paint().apply {
        color = view.resources.getColor(R.color.theme_color, null)
        strokeWidth = ScreenUtils.dpToPx(2f).toFloat()
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
}
