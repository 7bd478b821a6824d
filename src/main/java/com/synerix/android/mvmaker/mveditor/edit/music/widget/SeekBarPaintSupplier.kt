/*
 * Builds a new filled Paint with anti-aliasing off on each call, taking its stroke width from the
 * container.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.widget

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

class SeekBarPaintSupplier(private val container: RangeSeekBarContainer) : () -> Any? {
    override fun invoke(): Any? {
        return Paint().apply {
            // The width is read when invoke runs, so later changes to mStrokeWidth don't reach
            // paints already built.
            strokeWidth = container.mStrokeWidth
            style = Paint.Style.FILL
            isAntiAlias = false
            color = Color.parseColor("#000000")
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        }
    }
}
