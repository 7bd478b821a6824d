/*
 * A timeline range slider: a ViewGroup with a left thumb, a right thumb and an info view between
 * them, whose horizontal positions are set through their x translation rather than through layout.
 * A touch on a thumb selects it, and later moves shift it by the finger's travel. Each move is
 * clamped so the thumbs stay inside the view and at least minWidthPx apart, and is reported to
 * rangeChangeListener. A thumb snaps to a point derived from the listener's progress when it comes
 * within stickyDelta of it. While the finger stays in a screen edge zone, a main-looper Handler
 * re-posts MOVE_DELAY every 10 ms to keep nudging the selected thumb by 2 px until it hits a limit
 * or the finger leaves the zone.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.vidma.editor.R
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.round
import util.startVibrate

class FrameRangeSlider(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs, -1) {

    /**
     * Lazily resolved; setMinWidth adds it to every minimum width it is given.
     */
    private val lineSize by lazy(LineWidthPx(this))

    /**
     * nudge the selected thumb when [currentRawX] > [rightSwipeRange]
     */
    private val rightSwipeRange by lazy(ScreenWidthOffset)

    val leftThumb: RangeSliderImageView
    val rightThumb: RangeSliderImageView
    /**
     * Width of each thumb, rounded up to whole pixels. The layout width carries one thumb width on
     * each side of the range (see setWidth), so most positions below are offset by it.
     */
    private val thumbWidth =
        ceil(resources.getDimension(R.dimen.frame_thumb_width)).toFloat().toInt()
    /**
     * Used in onLayout to centre both thumbs vertically.
     */
    private val thumbHeight by lazy(FrameThumbHeightPx(this))

    /**
     * Half of this is taken off the listener's progress to get the left snap point, and added to
     * it to get the right one.
     */
    private val biasLineWidth by lazy(BiasLineWidthPx(this))
    /**
     * How close, in px, a thumb must come to a snap point to stick to it, and how far the finger
     * must pull to break free again.
     */
    private val stickyDelta by lazy(Dp6Px(this))
    /**
     * A snap jump larger than this many px triggers a vibration in stickyOffset.
     */
    private val hapticFeedbackDelta by lazy(Dp1Px(this))
    /**
     * Horizontal travel from downX that must be exceeded before a move counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Kept between the thumbs: its x follows leftThumb.x + thumbWidth, and onMeasure sizes it
     * exactly to rangeWidth.
     */
    val infoView: View

    init {
        // Both thumbs start hidden; setChecked(true) shows them.
        leftThumb = RangeSliderImageView(context).apply {
            setBackgroundResource(R.drawable.ic_drag_handle_left)
            setImageResource(R.drawable.ic_handle_left)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            visibility = GONE
        }
        rightThumb = RangeSliderImageView(context).apply {
            setBackgroundResource(R.drawable.ic_drag_handle_right)
            setImageResource(R.drawable.ic_handle_right)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            visibility = GONE
        }
        addView(leftThumb)
        addView(rightThumb)
        // Inflated with attachToRoot false and added explicitly below, so it becomes the third
        // child after the two thumbs.
        infoView = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.layout_clip_info,
            this,
            false
        ).root
        infoView.visibility = INVISIBLE
        addView(infoView)
        // ViewGroups skip their own drawing by default; this lets the slider draw too.
        setWillNotDraw(false)
    }

    /**
     * Only read by isAttachedPosition, which compares it with a given position.
     */
    var attachedPosition = 0

    private val exactWidth
        get() = (layoutParams?.width?.toFloat() ?: width.toFloat()) - thumbWidth * 2

    /**
     * Finger x at ACTION_DOWN, used for the touch-slop check.
     */
    private var downX = 0f
    /**
     * Thumb positions captured at ACTION_DOWN.
     */
    private var leftDownX = 0f
    private var rightDownX = 0f

    // Keeps nudging the selected thumb while MOVE_DELAY messages are posted
    private val dispatcher = Handler.Callback {
        nudgeSelectedThumb()
        true
    }
    /**
     * Bound to the main looper, so nudges run on the UI thread. Messages with what = MOVE_DELAY
     * drive the repeating nudge.
     */
    private val handler = Handler(Looper.getMainLooper(), dispatcher)

    /**
     * Screen x that thumb movement is measured from. It is set on down and moved to the finger
     * after each move, but held back while a thumb is stuck, so the pull adds up across events.
     */
    private var touchRawX = 0f
    /**
     * Latest finger screen x, checked against the edge zones and used by the sticky calculations.
     */
    private var currentRawX = 0f

    /**
     * Screen x below which the finger counts as being in the left edge zone (see canSwipeLeft).
     */
    private val leftSwipeRange by lazy(CtaMenuWidthPx(this))

    var rangeChangeListener: RangeSliderListener? = null

    /**
     * Smallest gap, in px, kept between the thumbs' inner edges; it is 0 until setMinWidth is
     * called.
     */
    private var minWidthPx = 0f

    /**
     * Adds one thumb width per side to the range width. For example, width 300 with thumbWidth 40
     * gives a layout width of 380. This expects the slider's layoutParams to be
     * LinearLayout.LayoutParams; any other type fails the cast.
     */
    fun setWidth(width: Int) {
        val params = (layoutParams as LinearLayout.LayoutParams)
        params.width = width + thumbWidth * 2
        layoutParams = params
    }

    /**
     * Checking shows the thumbs and the info view and enables touch handling (onTouchEvent ignores
     * touches while disabled). Unchecking also clears any thumb selection, so a drag in progress
     * cannot continue.
     */
    fun setChecked(isChecked: Boolean) {
        leftThumb.visibility = if (isChecked) {
            VISIBLE
        } else {
            GONE
        }
        rightThumb.visibility = if (isChecked) {
            VISIBLE
        } else {
            GONE
        }
        isEnabled = isChecked
        if (isChecked) {
            infoView.visibility = VISIBLE
        } else {
            leftThumb.isSelected = false
            rightThumb.isSelected = false
            infoView.visibility = INVISIBLE
        }
    }

    /**
     * True only when both the slider and its left thumb are visible, which follows
     * setChecked(true).
     */
    fun isChecked(): Boolean {
        return isVisible && leftThumb.isVisible
    }

    fun setMinWidth(widthInt: Int) = setMinWidth(widthInt.toFloat())

    /**
     * The stored minimum is the given width plus lineSize, and it is read on every clamp.
     */
    fun setMinWidth(widthInt: Float) {
        minWidthPx = widthInt + lineSize
    }

    /**
     * Places the view so that the left thumb's right edge lands at x, through the overridden setX.
     * For example, x = 500, leftThumb.x = 20 and thumbWidth = 40 give a view x of 440, so the
     * thumb spans 460 to 500.
     */
    fun setMovingX(x: Float) {
        setX(x - leftThumb.x)
    }

    /**
     * Shared buffer for the two properties below, which overwrite it on every read.
     */
    private val location = IntArray(2)

    /**
     * The JvmName keeps this getter's JVM signature apart from the explicit
     * getLeftThumbOnScreenX() function further down.
     */
    @get:JvmName("leftThumbOnScreenXValue")
    val leftThumbOnScreenX: Int
        get() {
            leftThumb.getLocationOnScreen(location)
            return location[0] + leftThumb.width
        }

    /**
     * Extra snap points for the right thumb, added to the progress point in getStickyRightX.
     */
    private val stickyCandidates = linkedSetOf<Float>()

    @get:JvmName("rightThumbOnScreenXValue")
    val rightThumbOnScreenX: Int
        get() {
            rightThumb.getLocationOnScreen(location)
            return location[0]
        }

    /**
     * Gap between the thumbs' inner edges. For example, leftThumb.x 0, rightThumb.x 340 and
     * thumbWidth 40 give 300.
     */
    val rangeWidth: Float
        get() =
            round(rightThumb.x - leftThumb.x - thumbWidth)

    /**
     * Returns the left snap point if the left thumb, moved by the finger's travel since touchRawX,
     * should stick to it; otherwise returns -1. The snap point is the listener's progress minus
     * half the bias line width. With no listener the value falls back to -1 and nothing sticks.
     */
    private fun getStickyLeftX(): Float {
        val left = round(leftThumb.x + currentRawX - touchRawX)
        val old = rangeChangeListener?.getProgress()?.toFloat()?.minus(biasLineWidth / 2)
            ?: -1f
        if (old < 0) return -1f
        val rightValue = round(rightThumb.x - thumbWidth) - minWidthPx
        val leftValue = 0f
        // No snapping when the point sits at or before 0, or lies beyond the furthest spot the
        // left thumb may reach with minWidthPx kept to the right thumb.
        if (old - leftValue <= 0 || (rightValue - old - thumbWidth) <= 0) {
            return -1f
        }
        // Moving right, the thumb catches the point approaching from the left within stickyDelta.
        // If the point is the one it is already stuck to, the thumb stays until it is pulled more
        // than stickyDelta either way. For example, with point 100 and stickyDelta 18, a proposed
        // 85 snaps and a proposed 120 breaks free. Zero travel falls into the leftward branch.
        if (currentRawX > touchRawX) {
            if (lastStickyX == old && abs(old - left) <= stickyDelta) {
                return old
            }
            if (left <= old && old - left <= stickyDelta) {
                return old
            }
        } else {
            if (lastStickyX == old && abs(left - old) <= stickyDelta) {
                return old
            }
            if (left >= old && left - old <= stickyDelta) {
                return old
            }
        }
        return -1f
    }

    /**
     * Snap point the thumb stuck to on the previous move, or -1 when it did not stick; it is reset
     * on ACTION_DOWN.
     */
    private var lastStickyX = -1f
    /**
     * Mirrors getStickyLeftX for the right thumb, in the same frame as leftThumb.x (rightThumb.x
     * less one thumb width). It checks stickyCandidates plus the progress point, and returns the
     * first one that qualifies, or -1 if none does.
     */
    private fun getStickyRightX(): Float {
        val right = rightThumb.x - thumbWidth
        val x = round(currentRawX - touchRawX + right)

        val candidates = stickyCandidates.toMutableList()

        val old = rangeChangeListener?.getProgress()?.toFloat()?.plus(biasLineWidth / 2) ?: -1f
        val leftValue = round(leftThumb.x + thumbWidth + minWidthPx)
        val rightValue = (width - thumbWidth).toFloat()

        // The progress point counts only if it lies past the minimum range from the left thumb and
        // leaves room before the right limit.
        if (old - leftValue > 0 && old > 0 && ((rightValue - old - thumbWidth) > 0)) {
            candidates.add(old)
        }

        // Candidates are scanned in the direction of travel, so the nearest one ahead wins.
        // Besides staying on the current point, a point beyond lastStickyX that is within
        // stickyDelta of the proposed x may also take over.
        if (currentRawX > touchRawX) {
            candidates.sort()
            for (value in candidates) {
                if (value <= 0) continue
                if (lastStickyX == value && abs(value - x) <= stickyDelta) {
                    return value
                }
                if (lastStickyX > 0 && value > lastStickyX && abs(value - x) <= stickyDelta) {
                    return value
                }
                if (x <= value && value - x <= stickyDelta) {
                    return value
                }
            }
        } else {
            candidates.sortDescending()
            for (value in candidates) {
                if (value <= 0) continue
                if (lastStickyX == value && abs(x - value) <= stickyDelta) {
                    return value
                }
                if (lastStickyX > 0 && value < lastStickyX && abs(x - value) <= stickyDelta) {
                    return value
                }
                if (x >= value && x - value <= stickyDelta) {
                    return value
                }
            }
        }
        return -1f
    }

    /**
     * @return Pair [is sticky offset, offset]
     */
    fun stickyOffset(rawX: Float, isLeft: Boolean): Pair<Boolean, Float> {
        // Returns (true, jump needed to put the thumb on the snap point) or (false, raw finger
        // travel since touchRawX). For example, leftThumb.x 95 and snap point 100 give (true, 5).
        // Once the thumb is stuck the offset is 0, and the caller keeps touchRawX so the pull
        // accumulates.
        val rawStickX = if (isLeft) {
            getStickyLeftX()
        } else {
            getStickyRightX()
        }
        val newX: Pair<Boolean, Float>
        if (rawStickX >= 0) {
            lastStickyX = rawStickX
            val offset = if (isLeft) {
                round(rawStickX - leftThumb.x)
            } else {
                round(rawStickX - rightThumb.x + thumbWidth)
            }
            // Vibrates only for a visible jump, not while resting on the point.
            if (abs(offset) > hapticFeedbackDelta) {
                this@FrameRangeSlider.startVibrate()
            }
            newX = Pair(true, offset)
        } else {
            lastStickyX = -1f
            // When the thumb breaks free after being held, this delta covers the whole pull
            // accumulated since the last applied move.
            newX = Pair(false, round(rawX - touchRawX))
        }
        return newX
    }

    /**
     * True while the finger is in the left edge zone, where nudges go left.
     */
    fun canSwipeLeft(): Boolean {
        return currentRawX < leftSwipeRange
    }

    /**
     * Places the thumbs around a range of adjustWidthPx px starting at left. For example, left 10,
     * width 200 and thumbWidth 40 give leftThumb 10, infoView 50 and rightThumb 250. Only the left
     * thumb's x is rounded.
     */
    fun setThumbPositions(left: Float, adjustWidthPx: Int) {
        leftThumb.x = round(left)
        infoView.x = left + thumbWidth
        rightThumb.x = left + thumbWidth + adjustWidthPx
        requestLayout()
    }

    /**
     * Moves the selected thumb 2 px left while the finger is in the left edge zone, and 2 px right
     * otherwise, which in practice means the right edge zone. The left thumb is checked first.
     */
    fun nudgeSelectedThumb() {
        when {
            leftThumb.isSelected -> {
                if (canSwipeLeft()) {
                    moveLeftThumb(-2f)
                } else {
                    moveLeftThumb(2f)
                }
            }
            rightThumb.isSelected -> {
                if (canSwipeLeft()) {
                    moveRightThumb(-2f)
                } else {
                    moveRightThumb(2f)
                }
            }
        }
    }

    /**
     * Clamps and applies one step of the left thumb, reporting it through updateRange. An in-range
     * step posts the next nudge after 10 ms, so the Handler keeps calling back until a limit is
     * hit or a touch event removes the message.
     */
    fun moveLeftThumb(offsetX: Float) {
        val pos = round(leftThumb.x + offsetX)
        val safeRange = round(rightThumb.x - thumbWidth)
        // thumbPosition holds the previous step's position, so this vibrates once, on the step
        // that reaches 0 from the right.
        if (pos.toInt() <= 0 && thumbPosition > 0) {
            this@FrameRangeSlider.startVibrate()
        }
        thumbPosition = pos.toInt()
        val listener = rangeChangeListener
        // While the listener reports itself selected, the thumb only dims. No follow-up nudge is
        // posted, so the repetition stops.
        if (listener?.isSelected() == true) {
            leftThumb.alpha = 0.5f
            return
        }
        // Furthest right the left thumb may go while keeping minWidthPx to the right thumb. For
        // example, rightThumb.x 340, thumbWidth 40 and minWidthPx 100 give 200. The thumb is fully
        // opaque only strictly inside its bounds.
        val minRange = safeRange - minWidthPx
        leftThumb.alpha = if (pos > 0 && pos < minRange) {
            1f
        } else {
            0.5f
        }
        when {
            pos >= 0 && pos <= minRange -> {
                leftThumb.x = pos
                infoView.x = pos + thumbWidth
                requestLayout()
                listener?.updateRange(true, offsetX, 0f, canSwipeLeft())
                handler.sendEmptyMessageDelayed(MOVE_DELAY, 10)
                return
            }
            // An overshoot snaps to the bound and reports only the distance actually moved. When
            // the thumb is already there, nothing is reported.
            pos < 0 -> {
                if (leftThumb.x != 0f) {
                    val deltaX = round(0f - leftThumb.x)
                    leftThumb.x = 0f
                    infoView.x = 0f + thumbWidth
                    requestLayout()
                    listener?.updateRange(true, deltaX, 0f, canSwipeLeft())
                }
            }
            pos > minRange -> {
                if (leftThumb.x != minRange) {
                    val deltaX = round(minRange - leftThumb.x)
                    leftThumb.x = minRange
                    infoView.x = minRange + thumbWidth
                    requestLayout()
                    listener?.updateRange(true, deltaX, 0f, canSwipeLeft())
                }
            }
        }
        // Reached only after clamping, where it ends the nudge loop.
        handler.removeMessages(MOVE_DELAY)
    }

    /**
     * Right-thumb counterpart of moveLeftThumb. It is bounded below by leftThumb.x + thumbWidth +
     * minWidthPx and above by width - thumbWidth, and reports its steps as the right-hand offset
     * of updateRange.
     */
    fun moveRightThumb(offsetX: Float) {
        val pos = round(rightThumb.x + offsetX)
        // Vibrates once, on the step that reaches the right limit width - thumbWidth from below.
        if (thumbPosition + 1 <= width - thumbWidth &&
            width - thumbWidth <= pos.toInt()
        ) {
            this@FrameRangeSlider.startVibrate()
        }
        thumbPosition = pos.toInt()
        val listener = rangeChangeListener
        if (listener?.isSelected() == true) {
            rightThumb.alpha = 0.5f
            return
        }
        val leftThumbMax = leftThumb.x + thumbWidth + minWidthPx
        val rightThumbMax = (width - thumbWidth).toFloat()
        rightThumb.alpha = if (pos > leftThumbMax && pos < rightThumbMax) {
            1f
        } else {
            0.5f
        }
        when {
            pos in leftThumbMax..rightThumbMax -> {
                rightThumb.x = pos
                requestLayout()
                listener?.updateRange(false, 0f, offsetX, canSwipeLeft())
                handler.sendEmptyMessageDelayed(MOVE_DELAY, 10)
                return
            }
            pos < leftThumbMax -> {
                if (rightThumb.x != leftThumbMax) {
                    val deltaX = round(leftThumbMax - rightThumb.x)
                    rightThumb.x = leftThumbMax
                    requestLayout()
                    listener?.updateRange(false, 0f, deltaX, canSwipeLeft())
                }
            }
            pos > rightThumbMax -> {
                if (rightThumb.x != rightThumbMax) {
                    val deltaX = round(rightThumbMax - rightThumb.x)
                    rightThumb.x = rightThumbMax
                    requestLayout()
                    listener?.updateRange(false, 0f, deltaX, canSwipeLeft())
                }
            }
        }
        handler.removeMessages(MOVE_DELAY)
    }

    /**
     * Every x set on the view is shifted left by one thumb width, so the caller's x marks the left
     * thumb's inner edge when leftThumb.x is 0.
     */
    override fun setX(x: Float) {
        super.setX(x - thumbWidth)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Both thumbs are laid out at the left edge and centred vertically; their x translation
        // supplies the horizontal position. For example, height 60 and thumbHeight 40 give a top
        // of 10 and a bottom of 50.
        val top = (height - thumbHeight) / 2
        leftThumb.layout(0, top, thumbWidth, height - top)
        rightThumb.layout(0, top, thumbWidth, height - top)

        val infoWidth = infoView.measuredWidth
        infoView.layout(0, 0, infoWidth, infoView.measuredHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The slider always takes exactly the width it is offered. The thumbs are measured with
        // the same specs, but onLayout gives them thumbWidth. The info view is measured to the
        // current gap, which is why every thumb move calls requestLayout.
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY)
        super.onMeasure(widthSpec, heightMeasureSpec)

        leftThumb.measure(widthSpec, heightMeasureSpec)
        rightThumb.measure(widthSpec, heightMeasureSpec)

        val rangeWidth = rangeWidth.toInt()
        infoView.measure(
            MeasureSpec.makeMeasureSpec(rangeWidth, MeasureSpec.EXACTLY),
            heightMeasureSpec
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending nudges so the Handler never moves thumbs of a detached view.
        handler.removeMessages(MOVE_DELAY)
        handler.removeCallbacksAndMessages(dispatcher)
    }

    // Location
    private var dragging = false

    /** Whether a drag of the slider is under way (Java callers read it as a field). */
    val isDragging: Boolean
        @JvmName("isDraggingNow") get() = dragging
    /**
     * Position computed on the previous move. The haptic checks compare it with the new one to
     * detect the step that reaches a limit; it is reset to 0 on ACTION_DOWN.
     */
    private var thumbPosition = 0

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled (unchecked) slider declines the whole gesture.
        if (!isEnabled) return false

        var handled = false

        val action = event.action

        // getHitRect gives the thumb's bounds in this view's coordinates, including its x
        // translation, so the test follows the thumb to wherever it has been moved.
        fun touchEventInRegions(e: MotionEvent, thumb: RangeSliderImageView): Boolean {
            val rect = thumb.rect
            thumb.getHitRect(rect)
            return rect.contains(e.x.toInt(), e.y.toInt())
        }

        when (action) {
            // Clears sticky state and records the start of the gesture. If neither thumb is hit,
            // false is returned, and Android then sends this view no further events from the
            // gesture.
            ACTION_DOWN -> {
                lastStickyX = -1f
                downX = event.x
                leftDownX = leftThumb.x
                rightDownX = rightThumb.x
                touchRawX = event.rawX

                thumbPosition = 0
                dragging = false

                // check left thumb
                if (!leftThumb.isSelected && touchEventInRegions(event, leftThumb)) {
                    // The left thumb is tested first, so where the hit rectangles overlap the left
                    // one wins. The listener learns which side was picked.
                    leftThumb.isSelected = true
                    this@FrameRangeSlider.startVibrate()
                    rangeChangeListener?.setSelected(true)
                    handled = true
                }
                // check right thumb
                if (!handled && !rightThumb.isSelected && touchEventInRegions(event, rightThumb)) {
                    rightThumb.isSelected = true
                    this@FrameRangeSlider.startVibrate()
                    rangeChangeListener?.setSelected(false)
                    handled = true
                }
            }
            ACTION_MOVE -> {
                var rawX = event.rawX
                this.currentRawX = rawX
                // In an edge zone, the auto-nudge takes over from finger tracking. The baseline
                // follows the finger so that no jump occurs when it leaves the zone.
                if ((leftThumb.isSelected || rightThumb.isSelected)
                    && (canSwipeLeft() || this.currentRawX > rightSwipeRange)
                ) {
                    handler.removeMessages(MOVE_DELAY)
                    nudgeSelectedThumb()
                    touchRawX = rawX
                    return true
                }
                handler.removeMessages(MOVE_DELAY)
                // The slop is measured from the down point. Until it is exceeded, touchRawX still
                // follows the finger, so movement inside the slop is never applied.
                if (!dragging && abs(event.x - downX) > touchSlop) {
                    dragging = true
                }
                if (dragging) {
                    var inset = 0f
                    when {
                        leftThumb.isSelected -> {
                            // Same clamping as moveLeftThumb, but the step can come from a snap
                            // and is reported through setRange instead of updateRange. No nudge is
                            // scheduled here.
                            val offsetData = stickyOffset(rawX, true)
                            parent.requestDisallowInterceptTouchEvent(true)
                            // A zero offset means the thumb is resting on a snap point. The
                            // baseline is held so that the finger's pull keeps adding up.
                            if (offsetData.second == 0f) {
                                if (offsetData.first) {
                                    rawX = touchRawX
                                }
                            } else {
                                inset = offsetData.second
                                val pos = round(leftThumb.x + inset)
                                val safeRange = round(rightThumb.x - thumbWidth)
                                if (pos.toInt() <= 0 && thumbPosition > 0) {
                                    startVibrate()
                                }
                                thumbPosition = pos.toInt()
                                val listener = rangeChangeListener
                                // While the listener reports itself selected, the thumb dims and
                                // the step is dropped.
                                if (listener?.isSelected() == true) {
                                    leftThumb.alpha = 0.5f
                                    inset = 0f
                                } else {
                                    val minRange = safeRange - minWidthPx
                                    leftThumb.alpha = if (pos > 0 && pos < minRange) {
                                        1f
                                    } else {
                                        0.5f
                                    }
                                    when {
                                        // Inside the bounds the whole offset is applied and
                                        // reported. Outside them the thumb is clamped and only the
                                        // distance it really moved is reported.
                                        pos in 0f..minRange -> {
                                            leftThumb.x = pos
                                            infoView.x = pos + thumbWidth
                                            requestLayout()
                                            listener?.setRange(
                                                offsetData.second,
                                                0f,
                                                true
                                            )
                                        }
                                        pos < 0 -> {
                                            if (leftThumb.x != 0f) {
                                                inset =
                                                    round(0f - leftThumb.x)
                                                leftThumb.x = 0f
                                                infoView.x = 0f + thumbWidth
                                                requestLayout()
                                                listener?.setRange(
                                                    inset,
                                                    0f,
                                                    true
                                                )
                                            } else {
                                                inset = 0f
                                            }
                                        }
                                        pos > minRange -> {
                                            if (leftThumb.x != minRange) {
                                                inset =
                                                    round(minRange - leftThumb.x)
                                                leftThumb.x = minRange
                                                infoView.x = minRange + thumbWidth
                                                requestLayout()
                                                listener?.setRange(
                                                    inset,
                                                    0f,
                                                    true
                                                )
                                            } else {
                                                inset = 0f
                                            }
                                        }
                                        else -> inset = 0f
                                    }
                                }
                                // When nothing moved, for example at a bound, the baseline is held
                                // as well, but only if the thumb is stuck.
                                if (inset == 0f) {
                                    if (offsetData.first) {
                                        rawX = touchRawX
                                    }
                                }
                            }
                            handled = true

                        }
                        rightThumb.isSelected -> {
                            // Right-thumb version of the branch above, bounded like
                            // moveRightThumb, except that the lower bound is rounded here.
                            val offsetData = stickyOffset(rawX, false)
                            parent.requestDisallowInterceptTouchEvent(true)
                            if (offsetData.second == 0f) {
                                if (offsetData.first) {
                                    rawX = touchRawX
                                }
                            } else {
                                inset = offsetData.second
                                val pos = round(rightThumb.x + inset)
                                if (thumbPosition + 2 <= width - thumbWidth && width - thumbWidth <= pos.toInt()) {
                                    startVibrate()
                                }
                                thumbPosition = pos.toInt()
                                val listener = rangeChangeListener
                                if (listener?.isSelected() == true) {
                                    rightThumb.alpha = 0.5f
                                    inset = 0f
                                } else {
                                    val leftThumbMax =
                                        round(leftThumb.x + thumbWidth + minWidthPx)
                                    val rightThumbMax = (width - thumbWidth).toFloat()
                                    rightThumb.alpha = if (pos > leftThumbMax && pos < rightThumbMax) {
                                        1f
                                    } else {
                                        0.5f
                                    }
                                    when {
                                        pos in leftThumbMax..rightThumbMax -> {
                                            rightThumb.x = pos
                                            requestLayout()
                                            listener?.setRange(
                                                0f,
                                                offsetData.second,
                                                false
                                            )
                                        }
                                        pos < leftThumbMax -> {
                                            if (rightThumb.x != leftThumbMax) {
                                                inset =
                                                    round(leftThumbMax - rightThumb.x)
                                                rightThumb.x = leftThumbMax
                                                requestLayout()
                                                listener?.setRange(
                                                    0f,
                                                    inset,
                                                    false
                                                )
                                            } else {
                                                inset = 0f
                                            }
                                        }
                                        pos > rightThumbMax -> {
                                            if (rightThumb.x != rightThumbMax) {
                                                inset =
                                                    round(rightThumbMax - rightThumb.x)
                                                rightThumb.x = rightThumbMax
                                                requestLayout()
                                                listener?.setRange(
                                                    0f,
                                                    inset,
                                                    false
                                                )
                                            } else {
                                                inset = 0f
                                            }
                                        }
                                        else -> inset = 0f
                                    }
                                }
                                if (inset == 0f) {
                                    if (offsetData.first) {
                                        rawX = touchRawX
                                    }
                                }
                            }
                            handled = true
                        }
                    }
                }
                // Resets the movement baseline to the finger unless a branch above held it back.
                touchRawX = rawX
            }
            ACTION_UP,
            ACTION_CANCEL -> {
                // Ends any nudge loop and drag and lets the parent intercept again. The selected
                // thumb becomes fully opaque and unselected, and the listener is told which side
                // finished (true for the left thumb).
                handler.removeMessages(MOVE_DELAY)
                dragging = false
                parent.requestDisallowInterceptTouchEvent(false)
                val listener = rangeChangeListener
                when {
                    leftThumb.isSelected -> {
                        leftThumb.alpha = 1f
                        leftThumb.isSelected = false
                        val offX = round(leftThumb.x - leftDownX)
                        listener?.setTracking(true)
                        handled = true
                    }
                    rightThumb.isSelected -> {
                        rightThumb.alpha = 1f
                        rightThumb.isSelected = false
                        val offX = round(rightThumb.x - rightDownX)
                        listener?.setTracking(false)
                        handled = true
                    }
                }
            }
        }

        // Any event that touched a thumb keeps the parent, for example a scrolling timeline, from
        // taking over the gesture.
        if (handled) {
            // Request parent to not intercept our events
            parent.requestDisallowInterceptTouchEvent(true)
        }

        return handled
    }

    companion object {
        /**
         * The what code of the nudge messages posted to the handler.
         */
        private const val MOVE_DELAY = 1
    }

    // The slider's state under the names the tracks and tasks use.

    /**
     * Whether the slider is shown over the clip at attachedPosition, its thumbs out: a clip the
     * user selected (setChecked(true)); leaving the clip unchecks it, and the position stays.
     */
    fun isAttached(): Boolean = isChecked()

    /**
     * A plain comparison with attachedPosition, whether or not the slider is currently checked.
     */
    fun isAttachedPosition(position: Int): Boolean = attachedPosition == position

    /** Puts the thumbs around a range starting at left and width px wide (see setThumbPositions). */
    fun updateRange(left: Float, width: Int) = setThumbPositions(left, width)

    /** Where the left thumb's right edge is on screen (px). */
    fun getLeftThumbOnScreenX(): Int {
        // Uses a fresh array on every call, unlike the leftThumbOnScreenX property, which reuses
        // the shared location buffer.
        val location = IntArray(2)
        leftThumb.getLocationOnScreen(location)
        return location[0] + leftThumb.width
    }

    /** Where the right thumb's left edge is on screen (px). */
    fun getRightThumbOnScreenX(): Int {
        val location = IntArray(2)
        rightThumb.getLocationOnScreen(location)
        return location[0]
    }
}
