/*
 * Creates the paint for waveform lines: filled, not antialiased, in the view's wave color and line
 * width, with SRC transfer mode so drawn pixels replace the destination, including its alpha.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

class WaveformPaintFactory(private val view: RecordWaveformView) : () -> Paint {
    override fun invoke(): Paint {
        return Paint().apply {
            strokeWidth = RecordWaveformView.getLineWidth(view)
            style = Paint.Style.FILL
            isAntiAlias = false
            color = view.waveColor
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        }
    }
}
