/*
 * Text view that can paint a line across its middle on top of its text. enableStrike, or its alias
 * setLineColor, builds the paint with the lazily read dimension width and turns the line on, and
 * onDraw then draws it after the text.
 */
package com.synerix.android.mvmaker.mveditor.iap.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import dimens.DimenProviders

class StrikeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, -1) {
    private val strokeWidthLazy = lazy(DimenProviders.strikeLineWidth)
    private val strokeLineWidth: Float
        get() = (strokeWidthLazy.value as Number).toFloat()
    private var strikeEnabled = false
    private var strikePaint: Paint? = null

    /** enableStrike under the name the discount page calls. */
    fun setLineColor(color: Int) = enableStrike(color)

    fun enableStrike(color: Int) {
        strikeEnabled = true
        strikePaint = Paint().apply {
            this.color = color
            strokeWidth = strokeLineWidth
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (strikeEnabled) {
            strikePaint?.let {
                // The line runs from half a line width above centre at the left edge to half below
                // centre at the right; a height of 40 with width 4 gives y 18 to 22.
                val offsetY = height / 2f - strokeLineWidth / 2
                val endY = height / 2f + strokeLineWidth / 2
                canvas.drawLine(0f, offsetY, width.toFloat(), endY, it)
            }
        }
    }
}
