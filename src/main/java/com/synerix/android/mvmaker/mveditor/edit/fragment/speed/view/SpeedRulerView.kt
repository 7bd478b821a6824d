/*
 * Draws a draggable speed ruler: a tick every tickSpacing pixels, a major tick every tenth one, a
 * fixed centre line and the centre value as text. Ten ticks make one unit, so each tick is 0.1.
 * offset is the screen x of the zero tick, and the centre value is (width/2 - offset) /
 * (tickSpacing * 10). Drags move offset between value 0 and maxScale. A slow release sets
 * needsSnap so the next onDraw animates to the nearest tick, and a fast one starts a decelerating
 * fling. onDraw also applies firstScale once and animates toward targetScale, all through one
 * animator field.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import callbacks.MinValueStrategy
import callbacks.ResultListener
import callbacks.ResultTextStrategy
import callbacks.SpeedRulerAnimatorEndListener
import app.callbacks.SpeedRulerAnimatorListener
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.bumptech.glide.c_2
import com.vidma.editor.R
import app.util2.AppHelper
import util.TimelineUtils
import java.lang.ref.WeakReference
import java.math.BigDecimal
import kotlin.math.abs

class SpeedRulerView : View {
    private val majorTickLength =
        TimelineUtils.toPixels(20f, TypedValue.COMPLEX_UNIT_DIP, context).toInt()
    /**
     * Truncated to whole pixels, so every tick position and the value formula use an integer
     * spacing.
     */
    private val tickSpacing =
        TimelineUtils.toPixels(6f, TypedValue.COMPLEX_UNIT_DIP, context).toInt()

    /**
     * 最小刻度高度
     */
    private val minorTickLength =
        TimelineUtils.toPixels(12f, TypedValue.COMPLEX_UNIT_DIP, context)

    /**
     * 最大刻度高度
     */
    private val majorTickHeight =
        TimelineUtils.toPixels(20f, TypedValue.COMPLEX_UNIT_DIP, context)

    /**
     * 底部的刻度线和上方的结果文字之间留出一定的空白
     */
    private val tickTopMargin =
        TimelineUtils.toPixels(6f, TypedValue.COMPLEX_UNIT_DIP, context)

    private val dotRadius = TimelineUtils.toPixels(2f, TypedValue.COMPLEX_UNIT_DIP, context)

    // 标尺距离底部的间距
    private val bottomMargin = TimelineUtils.toPixels(7f, TypedValue.COMPLEX_UNIT_DIP, context)

    /**
     * 标尺最大值
     */
    var maxScale = 5f

    var resultTextStrategy: ResultTextStrategy = ResultTextStrategy { "${it}x" }

    var minValueStrategy: MinValueStrategy = MinValueStrategy { 0.1f }

    private val ruler = AppHelper()

    /**
     * 以该值进行显示，初始为 1
     */
    var firstScale: Float = 1f

    /**
     * 跳转值，不为 -1 时以动画滚动到该值
     */
    var targetScale: Float = -1f

    /**
     * 当前选择的值
     */
    var currentScale: Float = 1f

    /**
     * One animator serves the target jump, the snap and the fling. Each start is skipped while an
     * animation is running, so only one of them moves the ruler at a time.
     */
    private var animator = ValueAnimator()

    private val velocityTracker: VelocityTracker = VelocityTracker.obtain()

    /**
     * Starts as "1.0". Its bounds, measured in init, give the text height used by onMeasure and by
     * onDraw's first vertical shift.
     */
    private var resultText: String = firstScale.toString()

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val majorTickPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val textBounds = Rect()

    /**
     * Value and time of the last vibration, so the same value vibrates again only after 1000 ms.
     */
    private var lastTickValue = -1f
    private var lastTickTime = 0L

    private var downX = 0f
    /**
     * Screen x of the zero tick; value 0 sits under the centre line when offset equals width/2.
     */
    var offset = 0f
    private var touchX = 0f

    // 上一次的 offset，用于计算 touch move 之间的差值
    var lastOffset = 0f

    // 用于判断本次绘制是否用于 snap 对齐
    var needsSnap = false

    // 间距
    private var snapDistance = 0

    // 校准圆点相对刻度的偏移
    private var textOffset: Float = 0f

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var onResultListener: ResultListener? = null

    var realTime = false

    /**
     * Inverse of the centre-value formula: returns the offset that puts scale under the centre
     * line. With width 1080 and tickSpacing 18, scale 1 gives 540 - 180 = 360; width/2 uses
     * integer division.
     */
    fun scaleToOffset(scale: Float): Float {
        return ((width / 2) - tickSpacing * 10 * scale)
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr, -1)

    init {
        tickPaint.color =
            ContextCompat.getColor(context, R.color.white_alpha60)
        majorTickPaint.color = ContextCompat.getColor(context, R.color.white)
        centerPaint.color = ContextCompat.getColor(context, R.color.theme_color)
        textPaint.color = ContextCompat.getColor(context, R.color.text_color_light)
        dotPaint.color = ContextCompat.getColor(context, R.color.white)

        textPaint.style = Paint.Style.FILL
        tickPaint.style = Paint.Style.FILL
        majorTickPaint.style = Paint.Style.FILL
        centerPaint.style = Paint.Style.FILL
        centerPaint.strokeCap = Paint.Cap.ROUND
        majorTickPaint.strokeCap = Paint.Cap.ROUND
        tickPaint.strokeCap = Paint.Cap.ROUND

        tickPaint.strokeWidth = TimelineUtils.toPixels(1f, TypedValue.COMPLEX_UNIT_DIP, context)
        majorTickPaint.strokeWidth =
            TimelineUtils.toPixels(1f, TypedValue.COMPLEX_UNIT_DIP, context)
        centerPaint.strokeWidth = TimelineUtils.toPixels(2f, TypedValue.COMPLEX_UNIT_DIP, context)

        textPaint.textSize = TimelineUtils.toPixels(12f, TypedValue.COMPLEX_UNIT_SP, context)
        textOffset = TimelineUtils.toPixels(15f, TypedValue.COMPLEX_UNIT_DIP, context)

        textPaint.getTextBounds(resultText, 0, resultText.length, textBounds)
    }

    private var drawX = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Moves everything below the text line; the shift is undone before the text is drawn.
        canvas.translate(0f, textBounds.height() + tickTopMargin)
        // firstScale is applied once and then set to -1, so later draws keep the offset set by
        // touches and animations.
        if (firstScale != -1f) {
            offset = scaleToOffset(firstScale)
            lastOffset = offset
            firstScale = -1f
        }

        // Runs on every draw while targetScale is not -1, but starts an animation only when none
        // is running. The duration is the pixel distance divided by 100 and truncated, e.g. 180 px
        // gives 1 ms.
        if (targetScale != -1f) {
            lastOffset = offset
            if (!animator.isRunning) {
                animator = ValueAnimator.ofFloat(
                    scaleToOffset(currentScale),
                    scaleToOffset(targetScale)
                )
                animator.addUpdateListener(SpeedRulerAnimatorListener(this, 1))
                animator.addListener(SpeedRulerAnimatorEndListener(this, 1))
                animator.duration =
                    abs(((scaleToOffset(targetScale) - scaleToOffset(currentScale)) / 100).toLong())
                animator.start()
            }
        }
        // index is the tick index at drawX 0, and x is the leftover shift. For example, offset 360
        // with spacing 18 gives index -20 and x 0, which puts index 0 at x 360 and index 10 at the
        // centre, 540. Kotlin's % keeps the dividend's sign, so a negative offset shifts left.
        var index = -(offset / tickSpacing).toInt()
        // 不处于对齐绘制
        var x = offset % tickSpacing
        canvas.save()
        drawX = 0
        // currentOffset is the distance from the centre to the tick on its right. With width 1080,
        // spacing 18 and offset 365: (365 - 540) % 18 = -13, so currentOffset is 5. That is at
        // most 9, so the target offset 360 moves the tick at 545 onto 540.
        if (needsSnap) {
            val snapOffset = (offset - width / 2) % tickSpacing
            val currentOffset = if (snapOffset <= 0) {
                tickSpacing - abs(snapOffset)
            } else {
                abs(snapOffset)
            }

            snapDistance = abs(currentOffset).toInt()
            val nextScaleOffset = (tickSpacing - abs(currentOffset)).toInt()
            val targetAlignOffset =
                if (currentOffset <= tickSpacing / 2) offset - snapDistance else offset + nextScaleOffset

            if (!animator.isRunning) {
                animator = ValueAnimator.ofFloat(
                    offset,
                    targetAlignOffset
                )
                animator.addUpdateListener(SpeedRulerAnimatorListener(this, 2))
                animator.addListener(SpeedRulerAnimatorEndListener(this, 2))
                animator.duration = 300
                animator.start()
                // Cleared only once the snap animation starts, so a snap blocked by a running
                // animator is retried on the next draw.
                needsSnap = false
            }

            index = -(offset / tickSpacing).toInt()
            x = offset % tickSpacing
        }
        canvas.translate(x, 0f)
        // The centre value is rounded to one decimal, half up; e.g. offset 365 gives (540 - 365) /
        // 180 = 0.972, stored as 1.0.
        val bigDecimal = WeakReference(
            BigDecimal.valueOf(((width / 2 - offset) / (tickSpacing * 10)).toDouble())
        ).get()
        currentScale = bigDecimal!!.setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
        //精度转换
        if (realTime) {
            onResultListener?.takeIf {
                val result =
                    TimelineUtils.coerceMin(currentScale, 0.1f)
                it.onRulerValueChanged(result)
                true
            }
        }
        // 设定文字显示结果
        val result = TimelineUtils.coerceMin(currentScale, 0.1f)
        resultText = result.toString()
        while (drawX < width) {
            if (index % 10 == 0) {
                // Major ticks are skipped left of the zero end, past maxScale + 1 on the right,
                // and at any index above maxScale * 10, e.g. above 50 when maxScale is 5.
                if ((offset >= 0 && drawX < offset - tickSpacing) || (width / 2 - drawX <= scaleToOffset(
                        maxScale + 1
                    ) - offset) || index > maxScale * 10
                ) {
                    // 最左侧和最右侧不绘制
                } else {
                    val startY: Float = (majorTickLength - minorTickLength) / 2
                    canvas.drawLine(0F, startY, 0F, startY + majorTickHeight, majorTickPaint)
                    // 校准刻度: 1.0x 位置, 刻度下方绘制一个圆点, 方便识别
                    if (index == 10) {
                        canvas.drawCircle(
                            0f,
                            startY + minorTickLength + textOffset,
                            dotRadius,
                            dotPaint
                        )
                    }
                }
            } else {
                if ((offset >= 0 && drawX < offset) || (width / 2 - drawX < scaleToOffset(
                        maxScale
                    ) - offset)
                ) {
                    // 最左侧和最右侧不绘制
                } else {
                    // 这里当取消短线的高度后，需要调节开始绘制的线的位置
                    val startY = (majorTickLength - minorTickLength) / 2 +
                            (majorTickHeight - minorTickLength) / 2
                    canvas.drawLine(
                        0F,
                        startY,
                        0F,
                        startY + minorTickLength,
                        tickPaint
                    )
                }
            }
            index++
            drawX += tickSpacing
            canvas.translate(tickSpacing.toFloat(), 0f)
        }
        canvas.restore()
        //绘制中间的线
        val startY: Float = (majorTickLength - minorTickLength) / 2
        // Drawn after restore, so the centre line stays at width/2 however far the ruler has
        // moved.
        canvas.drawLine(
            (width / 2).toFloat(),
            startY,
            (width / 2).toFloat(),
            startY + majorTickLength,
            centerPaint
        )
        canvas.translate(0f, -textBounds.height() - tickTopMargin)
        textPaint.getTextBounds(resultText, 0, resultText.length, textBounds)
        canvas.drawText(
            resultText + "x",
            (width / 2 - textBounds.width() / 2).toFloat(),
            textBounds.height().toFloat(),
            textPaint
        )
    }

    /**
     * For an AT_MOST or UNSPECIFIED height, the view asks for the text height plus tickTopMargin,
     * majorTickLength, bottomMargin and dotRadius; an exact spec is used as given.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        val height: Int =
            if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED)
                (textBounds.height() + tickTopMargin + majorTickLength + bottomMargin + dotRadius).toInt()
            else heightSpecSize
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchX = event.x
        val needVibrator: Boolean
        // Any event drops a snap still waiting for its draw; only ACTION_UP sets it again.
        needsSnap = false
        // Units are px per 500 ms. It is computed after this event is added, so at UP the
        // velocity covers movement up to the release.
        velocityTracker.addMovement(event)
        velocityTracker.computeCurrentVelocity(500)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (animator.isRunning) {
                    animator.end()
                    animator.cancel()
                }
                downX = event.x
                if (onResultListener != null) {
                    StreamingContextController.stopSync()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // The drag distance is added to the offset saved at the last release, then clamped
                // to the range from value maxScale to value 0. For example, width 1080, spacing 18
                // and maxScale 5 give -360 to 540.
                offset = touchX - downX + lastOffset

                offset = if (offset >= width / 2) {
                    (width / 2).toFloat()
                } else if (offset <= scaleToOffset(maxScale)) {
                    scaleToOffset(maxScale)
                } else {
                    offset
                }

                val currentValue = c_2.C0((width / 2 - offset) / (tickSpacing * 10)).toFloat()
                // 添加一秒执行一次的回调，否则过段时间后即使值相同，也无法再回调
                if (currentValue != lastTickValue ||
                    SystemClock.elapsedRealtime() - lastTickTime > 1000
                ) {
                    // Vibrates only when currentValue is a multiple of 10. Only those values
                    // update lastTickValue and lastTickTime, so the same multiple vibrates again
                    // only after 1000 ms.
                    needVibrator = currentValue.rem(10) == 0f
                    if (needVibrator) {
                        lastTickValue = currentValue
                        lastTickTime = SystemClock.elapsedRealtime()
                    }

                    if (needVibrator) {
                        ViewUtils.vibrate(this)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                lastOffset = offset
                // 松手回弹的抽离
                val velocityX = velocityTracker.xVelocity.toInt()
                // Velocity is in px per 500 ms. Below 50 the release snaps on the next draw.
                // Otherwise a fling animates an Int from 0 to velocity / 20 over |velocity / 10|
                // ms, e.g. 1000 gives 0 to 50 over 100 ms.
                if (abs(velocityX) < 50) {
                    needsSnap = true
                } else {
                    if (!animator.isRunning) {
                        animator = ValueAnimator.ofInt(
                            0,
                            velocityX / 20
                        ).setDuration(abs(velocityX / 10).toLong()).apply {
                            interpolator = DecelerateInterpolator()
                            addUpdateListener(SpeedRulerAnimatorListener(this@SpeedRulerView, 0))
                            addListener(SpeedRulerAnimatorEndListener(this@SpeedRulerView, 0))
                            start()
                        }
                    }
                }
                velocityTracker.clear()
            }
            MotionEvent.ACTION_CANCEL -> {
                // Cancel keeps the offset reached but neither snaps nor flings.
                lastOffset = offset
                velocityTracker.clear()
            }
        }
        // Every event redraws, and returning true keeps the rest of the gesture coming to this
        // view.
        invalidate()
        return true
    }

    /**
     * Moves the ruler to value without animation; setting lastOffset as well makes the next drag
     * start from it.
     */
    fun setScaleValue(value: Float) {
        lastOffset = scaleToOffset(value)
        offset = lastOffset
        invalidate()
    }
}
