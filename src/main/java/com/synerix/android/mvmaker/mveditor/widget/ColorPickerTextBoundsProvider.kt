/*
 * Measures the whole tip description text with the view's tip text paint and returns its bounds,
 * relative to the text origin, in a new Rect.
 */
package com.synerix.android.mvmaker.mveditor.widget

import android.graphics.Rect
import kotlin.Function0 as Block0

@Suppress("UNUSED")
internal class ColorPickerTextBoundsProvider(private val view: ColorPickerView) : Block0<Rect> {
    override fun invoke(): Rect {
        return Rect().apply {
            view.mTipDescTextPaint.getTextBounds(
                view.tipDescText, 0, view.tipDescText.length, this
            )
        }
    }
}
