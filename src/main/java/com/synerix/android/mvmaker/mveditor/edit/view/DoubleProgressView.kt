/*
 * Draws a circular progress indicator with two arcs over a faint full ring, all inside the largest
 * square that fits the view. The right arc starts at 12 o'clock and sweeps clockwise by
 * rightValue/totalValue of a full turn, while the left arc ends at 12 o'clock and covers
 * leftValue/totalValue of a turn on the other side. setLeftValue and setRightValue request a
 * redraw; the total, color and stroke setters only change state, so their effect shows on the next
 * draw. With wrap_content, or when unconstrained, the view measures to the 36dp defaults from
 * ViewSizeProvider.
 */
package com.synerix.android.mvmaker.mveditor.edit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.vidma.editor.R

/**
 * 双层弧形进度条
 */
class DoubleProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs, -1) {

    /**
     * sizeB is kind 1, whose invoke returns sizePx() as an Int (36dp), so the cast to () -> Int
     * yields that Int; lazy caches it after the first measure.
     */
    private val defaultWidth: Int by lazy(ViewSizeProvider.sizeB as () -> Int)
    private val defaultHeight: Int by lazy(ViewSizeProvider.sizeA as () -> Int)

    // 左边进度条画笔
    private val leftPaint = Paint()

    // 右边进度条画笔
    private val rightPaint = Paint()

    /**
     * Paint for the full background ring drawn under both arcs.
     */
    private val bgPaint = Paint()

    // 总进度大小
    @get:JvmName("getTotalValueField") @set:JvmName("setTotalValueField")
    var totalValue = 100f

    // 左边进度条执行值
    @get:JvmName("getLeftValueField") @set:JvmName("setLeftValueField")
    var leftValue = 30f

    // 右边进度条执行值
    @get:JvmName("getRightValueField") @set:JvmName("setRightValueField")
    var rightValue = 50f

    // 进度条圆弧大小
    private var progressWidth = this.resources.getDimension(R.dimen.dp2)

    private val rect = Rect()
    private val rectF = RectF()

    /**
     * All three paints stroke outlines with the same width and anti-aliasing, so the arcs sit
     * exactly on the background ring.
     */
    init {
        leftPaint.color = ContextCompat.getColor(context, R.color.white)
        leftPaint.style = Paint.Style.STROKE
        leftPaint.strokeWidth = progressWidth
        leftPaint.isAntiAlias = true

        rightPaint.color = ContextCompat.getColor(context, R.color.theme_color)
        rightPaint.style = Paint.Style.STROKE
        rightPaint.strokeWidth = progressWidth
        rightPaint.isAntiAlias = true

        bgPaint.color = ContextCompat.getColor(context, R.color.white_30)
        bgPaint.style = Paint.Style.STROKE
        bgPaint.strokeWidth = progressWidth
        bgPaint.isAntiAlias = true
    }


    /**
     * AT_MOST and UNSPECIFIED both fall back to the defaults, so a wrap_content view is 36dp by
     * 36dp even when the parent allows more or less; only EXACTLY uses the given size.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            defaultWidth
        } else {
            MeasureSpec.getSize(widthMeasureSpec)
        }
        val heightSize = if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            defaultHeight
        } else {
            MeasureSpec.getSize(heightMeasureSpec)
        }
        // Must be called with the chosen sizes, replacing what super.onMeasure set.
        setMeasuredDimension(widthSize, heightSize)

    }

    /**
     * 设置总进度大小
     */
    fun setTotalValue(value: Float) {
        // No redraw is requested; the new total is used the next time the view draws.
        totalValue = value
    }

    /**
     * 设置左边进度条大小
     */
    fun setLeftValue(value: Float) {
        leftValue = value
        // postInvalidate can be called from any thread and schedules onDraw on the UI thread.
        postInvalidate()
    }

    /**
     * 设置右边进度条大小
     */
    fun setRightValue(value: Float) {
        rightValue = value
        postInvalidate()
    }

    fun getLeftValue() = leftValue

    fun getRightValue() = rightValue

    fun getTotalValue() = totalValue

    /**
     * 设置左边进度条颜色
     */
    fun setLeftColor(@ColorInt leftColor: Int) {
        // Takes effect on the next draw, since no invalidate is requested here.
        leftPaint.color = leftColor
    }

    /**
     * 设置右边进度条颜色
     */
    fun setRightColor(@ColorInt rightColor: Int) {
        rightPaint.color = rightColor
    }


    fun setBgColor(@ColorInt color: Int) {
        bgPaint.color = color
    }

    /**
     * 设置进度条宽度
     */
    fun setStrokeWidth(width: Float) {
        // The paints and the circle inset use the new value on the next draw.
        progressWidth = width
        // All three paints get the width so the arcs and ring stay the same thickness.
        leftPaint.strokeWidth = width
        rightPaint.strokeWidth = width
        bgPaint.strokeWidth = width
    }

    fun getStrokeWidth() = progressWidth


    /**
     * Fits a centered square into the view, shrinks it by the stroke width, then draws the ring
     * and the right and left arcs in that order, so the left arc paints over the right one where
     * they overlap.
     */
    override fun onDraw(canvas: Canvas) {
        // getDrawingRect includes the scroll offset, so the circle follows any scrolling of the
        // view.
        getDrawingRect(rect)
        val width = rect.width()
        val height = rect.height()

        if (width > height) {
            // Wider than tall: trims half the difference from each side, e.g. 100x60 gives off =
            // 20 and a square from x=20 to x=80.
            val off = (rect.width() - rect.height()) / 2f
            rectF.set(
                rect.left + off,
                rect.top.toFloat(),
                rect.right - off,
                rect.bottom.toFloat()
            )
        } else {
            val off = (rect.height() - rect.width()) / 2f
            rectF.set(
                rect.left.toFloat(),
                rect.top + off,
                rect.right.toFloat(),
                rect.bottom - off
            )
        }

        // Insetting by the full stroke width, while a stroke extends half its width past the path,
        // leaves a half-stroke margin inside the square; with stroke 4 a 60px square becomes 52px
        // across.
        rectF.inset(progressWidth, progressWidth)

        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2, bgPaint)

        // 画右边进度条
        if (rightValue > 0f) {
            // Starts at -90 degrees (12 o'clock) and sweeps clockwise; with total 100 and right 50
            // the sweep is 180, ending at 6 o'clock.
            canvas.drawArc(
                rectF, -90f,
                (360f * rightValue / totalValue), false,
                rightPaint
            )
        }

        // 画左边进度条
        if (leftValue > 0f) {
            // Starts at 270 minus the sweep so the arc ends at 12 o'clock; with total 100 and left
            // 30 it runs from 162 to 270 degrees.
            canvas.drawArc(
                rectF,
                (270 - 360f * leftValue / totalValue),
                360f * leftValue / totalValue,
                false,
                leftPaint
            )
        }
    }
}
