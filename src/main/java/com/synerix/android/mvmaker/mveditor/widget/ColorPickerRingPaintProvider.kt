/*
 * Builds a red anti-aliased stroke paint whose width equals the view's ring width, so a circle
 * drawn with it is a ring centered on its radius.
 */
package com.synerix.android.mvmaker.mveditor.widget

import android.graphics.Color
import android.graphics.Paint
import kotlin.Function0 as Block0

@Suppress("UNUSED")
internal class ColorPickerRingPaintProvider(private val view: ColorPickerView) : Block0<Paint> {
    override fun invoke() = Paint().apply {
        color = Color.RED
        isAntiAlias = true
        strokeWidth = view.ringWidth.toFloat()
        style = Paint.Style.STROKE
    }
}
