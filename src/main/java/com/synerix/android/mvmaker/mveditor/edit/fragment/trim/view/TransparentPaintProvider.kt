package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

import android.graphics.Color
import android.graphics.Paint

/**
 * Builds a filled, anti-aliased paint in transparent colour (ClipTrimUEView's transparentPaint).
 */
object TransparentPaintProvider : Function0<Paint> {
    override fun invoke(): Paint = Paint().apply {
        color = Color.TRANSPARENT
        isAntiAlias = true
        style = Paint.Style.FILL
    }
}
