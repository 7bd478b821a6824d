/*
 * Adds the tip background's intrinsic height to the measured tip-text height to give a combined
 * height.
 */
package com.synerix.android.mvmaker.mveditor.widget

import kotlin.Function0 as Block0

@Suppress("UNUSED")
internal class ColorPickerHeightProvider(private val view: ColorPickerView) : Block0<Int> {
    override fun invoke(): Int {
        return view.mTipDescBgBitmap.intrinsicHeight + view.textRect.height()
    }
}
