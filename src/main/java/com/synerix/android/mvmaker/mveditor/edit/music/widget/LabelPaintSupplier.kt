/*
 * Builds a new white, fake-bold Paint on each call, used for label text on the range seek bar
 * view.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.widget

import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import util.TimelineUtils

class LabelPaintSupplier(private val view: RangeSeekBarView) : () -> Any? {
    override fun invoke(): Any? {
        return Paint().apply {
            color = Color.WHITE
            // The size is given as 8 in sp units and converted to pixels through the view's
            // context.
            textSize = TimelineUtils.toPixels(8f, TypedValue.COMPLEX_UNIT_SP, view.context)
            isFakeBoldText = true
        }
    }
}
