/*
 * Adds the tip background's intrinsic width to the measured tip-text width to give a combined
 * width.
 */
package com.synerix.android.mvmaker.mveditor.widget

import kotlin.Function0 as Block0

@Suppress("UNUSED")
internal class ColorPickerWidthProvider(private val view: ColorPickerView) : Block0<Int> {
    override fun invoke(): Int {
        return view.mTipDescBgBitmap.intrinsicWidth + view.textRect.width()
    }
}
