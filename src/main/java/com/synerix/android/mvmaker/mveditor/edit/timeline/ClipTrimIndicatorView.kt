/*
 * Draws a time label over a vertical line. The label is a background bitmap stretched to fit the
 * text plus side padding, with the text centred on centerX. The line starts below the label and
 * runs almost to the bottom of the view, at centerX shifted by lineOffsetX. The setters only store
 * values, so callers must trigger a redraw themselves. One paint supplies the colour for the
 * bitmap, the text and the line.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.vidma.editor.R
import androidx.core.content.ContextCompat as ContextColors
import util.TimelineUtils

class ClipTrimIndicatorView(context: Context, attr: AttributeSet?) : View(context, attr, -1) {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    @JvmField var centerX = 0f

    @JvmField var lineOffsetX = 0f

    @JvmField var text = ""

    // The same values as the timeline sets them.
    var lineOffset: Float
        get() = lineOffsetX
        set(value) {
            lineOffsetX = value
        }
    var lineX: Float
        get() = centerX
        set(value) {
            centerX = value
        }
    var timeText: String
        get() = text
        set(value) {
            text = value
        }

    private val bgBitmapLazy = lazy(TrimIndicatorBitmapInit(this))

    private val textHorizontalPaddingLazy = lazy(TrimIndicatorPadding(this))

    private val lineWidthLazy = lazy(TrimIndicatorDimen(this))

    private val textVerticalMarginLazy = lazy(TrimIndicatorSpacing(this))

    private val lineVerticalMarginLazy = lazy(TrimIndicatorStrokeWidth(this))

    private val indicatorRect = RectF()

    init {
        paint.color = ContextColors.getColor(context, R.color.color_drag)
        paint.textSize = TimelineUtils.applyDimension(9f, 2, context)
        // The line thickness comes from this stroke width, and the same paint later draws the text
        // and the bitmap.
        paint.strokeWidth = lineWidthLazy.value.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // When the text is blank, nothing is drawn, not even the line.
        if (text.isBlank()) {
            return
        }
        val textWidth = paint.measureText(text)

        // The padding is truncated to Int and added on both sides. For example, text 40px wide
        // with padding 6 gives 52, so the background spans centerX - 26 to centerX + 26.
        val contentWidth = textWidth + textHorizontalPaddingLazy.value.toInt() * 2
        indicatorRect.left = centerX - contentWidth / 2f
        indicatorRect.top = 0f
        indicatorRect.right = centerX + contentWidth / 2f
        // The background fills the top 70% of the view, so a view 100px tall has a bottom edge at
        // 70.
        indicatorRect.bottom = height * 0.7f
        // If the bitmap provider yields null, the method returns here, and neither the text nor
        // the line is drawn.
        canvas.drawBitmap(
            bgBitmapLazy.value ?: return,
            null,
            indicatorRect,
            paint
        )
        // The baseline is set at textSize plus the vertical margin, so the glyphs sit one margin
        // below the top edge.
        canvas.drawText(
            text,
            centerX - textWidth / 2f,
            paint.textSize + textVerticalMarginLazy.value,
            paint
        )

        // The line's top is two text margins plus textSize plus the line margin, which places it
        // under the label. Its bottom stops one line margin above the view's bottom. Both ends use
        // the same x, so the line is vertical.
        canvas.drawLine(
            centerX + lineOffsetX,
            2f * textVerticalMarginLazy.value + paint.textSize + lineVerticalMarginLazy.value,
            centerX + lineOffsetX,
            height.toFloat() - lineVerticalMarginLazy.value,
            paint
        )
    }
}
