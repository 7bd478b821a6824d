package com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import speedview.BezierPoint
import speedview.SeekListener
import kotlin.math.abs

/**
 * The curve-speed editor (layout_bezier_view): draws the clip's speed curve through its control
 * points, lets a finger drag a point up or down (speed) and sideways between its neighbours, and
 * moves the play cursor when the finger lands away from the points. Point x is in view pixels
 * (0 .. width), y is the speed level (MIN_SPEED .. MAX_SPEED, 1 = normal speed). The cursor's
 * place in the clip (cursorX / width * duration) is reported to the listener set with
 * setOnBezierListener, and so is the curve once a drag or refreshCurve changed it, as the speed
 * string the presets and the engine take: "(x,y)(x,y)...", x from 0 to 1 along the clip, y the
 * speed there.
 */
class NvBezierSpeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    companion object {
        const val MIN_SPEED = 0.1f
        const val MAX_SPEED = 10f
        private const val DEFAULT_POINT_COUNT = 5
    }

    /** The control points, ordered by x. */
    @JvmField
    val points = ArrayList<BezierPoint>()

    /** The play cursor's x, in view pixels. */
    @JvmField
    var cursorX = 0f

    /** Index of the point last touched (the one the delete button removes), -1 when none. */
    var selectedIndex = -1
        private set

    /** The clip's length (the unit the callers seek in). */
    var duration = 0L
        private set

    /** Horizontal zoom of the curve (1 = the curve fills the view). */
    var scale = 1f
        set(value) {
            field = value.coerceAtLeast(0.1f)
            rebuildPath()
            invalidate()
        }

    /** The speed string the points were last read from or written to. */
    private var speedPoint: String? = null
    private var moved = false

    private var listener: SeekListener? = null
    private val curvePath = Path()
    private val density = resources.displayMetrics.density
    private val pointRadius = 6f * density
    private val touchSlop = 16f * density

    private val curvePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * density
        color = Color.WHITE
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.YELLOW
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1f * density
        color = Color.GRAY
    }

    fun setOnBezierListener(listener: SeekListener?) {
        this.listener = listener
    }

    fun setDuring(duration: Long) {
        this.duration = duration
    }

    /** Puts the cursor at the given place of the clip (same unit as setDuring). */
    fun setUpdateBaseLine(position: Long) {
        val w = width.toFloat()
        cursorX = if (duration > 0 && w > 0) (position.toFloat() / duration * w).coerceIn(0f, w) else 0f
        invalidate()
    }

    /**
     * Shows the curve of a speed string; a string it already shows, or one with fewer than 2
     * points, changes nothing.
     */
    fun setSpeedPoint(speed: String?) {
        if (speed == speedPoint) return
        speedPoint = speed
        if (width > 0) parsePoints()
    }

    private fun parsePoints(): Boolean {
        val parsed = Regex("""\(\s*([-0-9.eE+]+)\s*,\s*([-0-9.eE+]+)\s*\)""").findAll(speedPoint ?: return false).toList()
            .map { BezierPoint(it.groupValues[1].toFloatOrNull() ?: return false, it.groupValues[2].toFloatOrNull() ?: return false) }
        val range = (parsed.lastOrNull()?.x ?: 0f) - (parsed.firstOrNull()?.x ?: 0f)
        if (parsed.size < 2 || range <= 0f) return false
        val first = parsed[0].x
        select(-1)
        points.clear()
        parsed.forEach { points.add(BezierPoint((it.x - first) / range * width, it.y)) }
        rebuildPath()
        invalidate()
        return true
    }

    /**
     * Rebuilds the drawn curve from the points (after points were added, removed or moved) and
     * reports them to the listener as the clip's new speed string.
     */
    fun refreshCurve() {
        // Points added or deleted (not dragged) leave none selected.
        if (!moved) select(-1)
        rebuildPath()
        val w = width.toFloat()
        if (points.size < 2 || w <= 0f) return
        val speed = points.joinToString("") { "(${decimal(it.x / w, 4)},${decimal(it.y, 2)})" }
        speedPoint = speed
        listener?.onSpeedChanged(this, speed, cursorPosition())
    }

    private fun decimal(value: Float, digits: Int) = java.math.BigDecimal(value.toDouble())
        .setScale(digits, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    private fun rebuildPath() {
        curvePath.reset()
        if (points.isEmpty()) return
        val first = points[0]
        curvePath.moveTo(first.x * scale, speedToY(first.y))
        for (i in 1 until points.size) {
            val a = points[i - 1]
            val b = points[i]
            // Flat tangents at each point: the inner control points sit at one and two thirds of
            // the segment, at the start and end heights (as CurveSpeedClickListener assumes).
            val third = (b.x - a.x) / 3f
            curvePath.cubicTo(
                (a.x + third) * scale, speedToY(a.y),
                (a.x + 2 * third) * scale, speedToY(b.y),
                b.x * scale, speedToY(b.y)
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0) return
        if (points.isEmpty()) {
            if (parsePoints()) return
            // A flat curve at normal speed.
            for (i in 0 until DEFAULT_POINT_COUNT) {
                points.add(BezierPoint(w * i / (DEFAULT_POINT_COUNT - 1f), 1f))
            }
        } else if (oldw > 0) {
            val ratio = w.toFloat() / oldw
            points.forEach { it.x *= ratio }
            cursorX *= ratio
        }
        rebuildPath()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val normalY = speedToY(1f)
        canvas.drawLine(0f, normalY, width.toFloat(), normalY, linePaint)
        canvas.drawPath(curvePath, curvePaint)
        points.forEachIndexed { index, p ->
            canvas.drawCircle(p.x * scale, speedToY(p.y), pointRadius,
                if (index == selectedIndex) selectedPaint else pointPaint)
        }
        canvas.drawLine(cursorX * scale, 0f, cursorX * scale, height.toFloat(), curvePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x / scale
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                select(points.indexOfFirst {
                    abs(it.x - x) * scale < touchSlop && abs(speedToY(it.y) - event.y) < touchSlop
                })
                if (selectedIndex == -1) moveCursor(x)
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val index = selectedIndex
                if (index in points.indices) {
                    val p = points[index]
                    // The end points stay at the clip's ends; inner points stay between neighbours.
                    if (index > 0 && index < points.size - 1) {
                        p.x = x.coerceIn(points[index - 1].x + 1f, points[index + 1].x - 1f)
                    }
                    p.y = yToSpeed(event.y)
                    moved = true
                    rebuildPath()
                } else {
                    moveCursor(x)
                }
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (moved) refreshCurve()
                moved = false
                invalidate()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun moveCursor(x: Float) {
        val w = width.toFloat()
        cursorX = x.coerceIn(0f, w)
        listener?.onSeekPosition(this, cursorPosition())
    }

    private fun select(index: Int) {
        selectedIndex = index
        listener?.onSelectPoint(this, index)
    }

    private fun cursorPosition(): Long = if (width > 0) (cursorX / width * duration).toLong() else 0L

    /** Speeds are laid out on a log scale so that 0.1x .. 1x .. 10x take equal heights. */
    private fun speedToY(speed: Float): Float {
        val h = height.toFloat() - 2 * pointRadius
        val s = speed.coerceIn(MIN_SPEED, MAX_SPEED)
        val t = (Math.log10(s.toDouble()).toFloat() + 1f) / 2f
        return pointRadius + h * (1f - t)
    }

    private fun yToSpeed(y: Float): Float {
        val h = height.toFloat() - 2 * pointRadius
        if (h <= 0f) return 1f
        val t = 1f - ((y - pointRadius) / h).coerceIn(0f, 1f)
        val speed = Math.pow(10.0, (t * 2f - 1f).toDouble()).toFloat()
        return Math.round(speed * 100f) / 100f
    }
}
