/*
 * Draws a time ruler for the edit timeline and sizes itself from the project duration at unitWidth
 * pixels per second, times the zoom scaleFactor and capped by maxWidth. On each layout size change
 * it derives the pixel/millisecond ratios that frame, trim and track views read. If a setter armed
 * updateMode, it then pushes the new width to the container named by its OnTimeLineListener
 * holder. The refresh runs from onSizeChanged, so a setter that leaves the measured width
 * unchanged keeps updateMode armed until the next size change, or until applyDuration is called
 * with updateFrameByScale.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import app.callbacks.ViewActionRunnable
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseTimeLineFrameView
import com.synerix.android.mvmaker.mveditor.edit.fragment.ContainerLayoutHolder
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.VideoTrimTrackView
import app.databinding.ThumbnailSequenceBinding
import app.color.DispatchRunnable
import app.ui.listener.GlobalLayoutDispatcher
import timeline.OnTimeLineListener
import logging.LogConfig
import util.TimelineUtils
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.round

class TimeLineView(context: Context, attrs: AttributeSet?) : View(context, attrs, -1) {

    /**
     * Changes the duration without the scale-driven frame refresh. It returns true only when the
     * value differed and a relayout was requested. The default mode -1 leaves refreshFrames
     * disarmed.
     */
    fun setDurationMs(durationMs: Long, mode: Int = -1): Boolean {
        return applyDuration(durationMs, mode, false)
    }

    /**
     * Mode 1 arms refreshFrames, and the new scale takes effect in onMeasure: 10 s at scale 2
     * measures 20 unitWidth.
     */
    fun setScale(scaleFactor: Float) {
        updateMode = 1
        this.scaleFactor = scaleFactor
        requestLayout()
    }

    /**
     * Extends the duration to cover a pixel position at or past the current width, keeping the
     * current ms-per-pixel ratio. At 6.25 ms/px, an x of 2000 gives 12500 ms. Positions inside the
     * view change nothing.
     */
    fun syncDurationToWidth(scrollX: Int) {
        if (scrollX < width) {
            return
        }
        durationMs = (timelineMsPerPixel * scrollX).toLong()
        updateMode = 10
        requestLayout()
    }

    /** Lets the timeline grow to a clip edge dragged past its end (see syncDurationToWidth). */
    fun scrollToPixel(x: Int) = syncDurationToWidth(x)

    private val visibleRect = Rect()

    /**
     * Mode handed to refreshFrames by the last setter. -1 means no refresh is pending, 1 comes
     * from setScale, 10 from syncDurationToWidth, and other values from callers of applyDuration.
     */
    private var updateMode = -1

    /**
     * Stores mode even when nothing else changes, so a later size change still refreshes with it.
     * A changed duration leaves the refresh to the coming layout pass. An unchanged one refreshes
     * at the current width only when updateFrameByScale is set.
     */
    fun applyDuration(durationMs: Long, mode: Int, updateFrameByScale: Boolean): Boolean {
        updateMode = mode
        if (this.durationMs != durationMs) {
            this.durationMs = durationMs
            requestLayout()
            return true
        }
        if (updateFrameByScale) {
            refreshFrames(width)
        }
        return false
    }

    /**
     * Resizes content to the current scale according to the holder index, then disarms updateMode,
     * so each arming causes at most one refresh. The listener must be a ContainerLayoutHolder or
     * the cast throws.
     */
    fun refreshFrames(newWidth: Int) {
        if (updateMode == -1) {
            return
        }
        val listener = onTimeLineListener
        if (listener != null) {
            val holder = listener as ContainerLayoutHolder
            when (holder.index) {
                0 -> {
                    val frameView = holder.container as BaseTimeLineFrameView
                    // Mode 10 comes from syncDurationToWidth; frames are not resized for it
                    if (frameView.isAttachedToWindow && updateMode != 10) {
                        val count = frameView.llFrames.childCount

                        for (i in 0 until count) {
                            val itemView = com.bumptech.glide.d_2.n(frameView.llFrames, i)
                            DataBindingUtil.getBinding<ThumbnailSequenceBinding>(itemView)
                                ?.thumbnailSequence?.apply {
                                    clipInfo?.run {
                                        // Thumbnail width covers only the visible part of the
                                        // media: 4000 visible ms at 0.16 px/ms gives 640 px.
                                        val visibleDurationMs =
                                            mediaInfo.visibleDurationMs * frameView.timeLineView.timelinePixelsPerMs
                                        itemView.layoutParams =
                                            itemView.layoutParams.apply {
                                                width = visibleDurationMs.toInt()
                                            }
                                        // The trim point is turned into timeline time by dividing
                                        // by speed. A trimIn of 2000 ms at speed 2 becomes 1000
                                        // ms, so at 0.16 px/ms the sequence shifts 160 px left and
                                        // the trimmed head is hidden.
                                        val trimInRealMs = mediaInfo.trimInMs / mediaInfo.mediaSpeed
                                        x = -(trimInRealMs * frameView.timeLineView.timelinePixelsPerMs)
                                        // The whole sequence is laid out at its speed-adjusted
                                        // length so the shift above lines frames up with the
                                        // visible window. For example, 10000 ms at speed 2 is 800
                                        // px at 0.16 px/ms.
                                        val realDurationMs = (mediaInfo.durationMs / mediaInfo.mediaSpeed).toLong()
                                        val viewWidth = (frameView.timeLineView.timelinePixelsPerMs * realDurationMs).toInt()
                                        setViewWidth(viewWidth)
                                    }
                                }
                        }
                        // Captures the mode before updateMode is reset below, because the posted
                        // runnable runs later.
                        val recycle = updateMode
                        frameView.post(DispatchRunnable(recycle, 5, frameView))
                    }
                }
                1 -> {
                    val trimView = holder.container as VideoTrimTrackView
                    if (trimView.isAttachedToWindow) {
                        // Mode 10 skips both the frame-list width update and the posted runnable
                        // for the trim track.
                        if (updateMode != 10) {
                            // Without media info, only the runnable is posted.
                            val duration = trimView.frameSequenceListener?.mediaInfo?.visibleDurationMs
                            if (duration != null) {
                                val visibleWidth = trimView.timeLineView.timelinePixelsPerMs * duration
                                trimView.frameListView.setViewWidth(visibleWidth.toInt())
                            }
                            trimView.post(ViewActionRunnable(trimView, 1))
                        }
                    }
                }
                else -> {
                    // The main track receives every mode, including 10, together with the width
                    // that triggered the refresh. The music width is updated after it.
                    val trackView = holder.container as TrackView
                    if (trackView.isAttachedToWindow) {
                        val mode = updateMode
                        trackView.onLayoutWidthChanged(newWidth, mode)
                        trackView.scrollCTAComponent?.updateMusicWidth()
                    }
                }
            }
        }
        // Reset even when there is no listener, so a stale mode never carries into an unrelated
        // size change.
        updateMode = -1
    }

    var onTimeLineListener: OnTimeLineListener? = null

    var scaleFactor = 1.0f
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val padding: Float

    private val unitWidth: Float

    private val tickRadius: Float

    var durationMs = 0L
        private set

    /**
     * Set only in onSizeChanged. It stays at 1 until a positive width and duration are both known.
     */
    var timelinePixelsPerMs = 1f
        private set

    /**
     * Inverse of timelinePixelsPerMs. syncDurationToWidth uses it to turn pixels back into
     * milliseconds.
     */
    var timelineMsPerPixel = 1f
        private set

    /**
     * Upper bound on the measured width. The Int.MAX_VALUE default means no cap.
     */
    var maxWidth: Int = Int.MAX_VALUE

    init {
        paint.color = Color.GRAY
        paint.textSize = TimelineUtils.applyDimension(9.0f, 2, context)
        padding = TimelineUtils.applyDimension(3.0f, 1, context)
        unitWidth = TimelineUtils.applyDimension(32.0f, 1, context)
        tickRadius = TimelineUtils.applyDimension(1.0f, 1, context)
    }

    /**
     * One second spans unitWidth pixels before scaling, so 2500 ms gives 2.5 × unitWidth, with the
     * fraction of a pixel dropped by toInt.
     */
    private fun getDefaultMeasureWidth(): Int {
        return ((durationMs / 1f / 1000L) * unitWidth).toInt()
    }

    /**
     * Pixel width of 100 ms at the current ratio, rounded: 0.16 px/ms gives 16.
     */
    val timelineClipMinWidth: Int
        get() = round(timelinePixelsPerMs * 100L).toInt()

    /** [refresh] under the name the track refresh step calls. */
    fun refreshTimeline() = refresh()

    fun refresh() {
        // A zero width would draw nothing, since an empty visible rect ends onDraw before any
        // tick. So while a duration exists but the width doesn't, a GlobalLayoutDispatcher
        // global-layout listener is registered instead of invalidating.
        if (width == 0 && durationMs > 0L) {
            viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutDispatcher(this, 7))
        } else {
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // An unmeasured height draws nothing.
        val viewHeight = measuredHeight
        if (viewHeight == 0) {
            return
        }
        // Ticks start after the left padding, while visibleRect below stays in untranslated view
        // coordinates.
        canvas.translate(paddingLeft.toFloat(), 0f)

        // Ruler unit in seconds for the current zoom level
        val level = scaleFactor.toDouble()
        // Higher zoom gives finer units. scaleFactor 1.0 falls through to 1 s, 0.5 gives 2.5 s and
        // 4 gives 0.25 s, while anything from 5.25 up uses 0.1 s.
        var interval = when {
            level < 0.14285714285714285 -> 25.0f
            level < 0.19047619047619047 -> 10.0f
            level < 0.2857142857142857 -> 5.0f
            level < 0.5714285714285714 -> 2.5f
            scaleFactor < 1.0f -> 1.5f
            level < 1.75 -> 1.0f
            level < 3.5 -> 0.5f
            level < 5.25 -> 0.25f
            else -> 0.1f
        }
        // Fall back to a unit derived from the total duration when it is shorter than one unit
        if ((durationMs / interval / 1000).toInt() < 1) {
            val time = durationMs * 1.0 / 1000
            if (LogConfig.isLoggable(3)) {
                val message = "getMaxTimeUnitByLevel.time: $time"
                Log.d("TimeRulerProvider", message)
                if (LogConfig.writeToFile) {
                    LogHelper.log("TimeRulerProvider", message)
                }
            }
            // At a 25 s unit, an 8000 ms project gives (8000 / 25 / 1000).toInt() = 0 units, so
            // time 8.0 picks a 5 s unit here.
            interval = when {
                time < 1.5 -> 1.0f
                time < 2.5 -> 1.5f
                time < 5.0 -> 2.5f
                time < 10.0 -> 5.0f
                time < 25.0 -> 10.0f
                else -> 25.0f
            }
        }
        // Pixels between ticks equal unitWidth × interval × scaleFactor, the same width per second
        // onMeasure uses, so tick positions match time positions. A 1 s unit at scale 1 is one
        // unitWidth.
        val unitNumberWidth = unitWidth * interval * scaleFactor
        var cx = 0f

        // Only the on-screen part of this possibly very wide view is drawn, using the visible rect
        // in local coordinates.
        getLocalVisibleRect(visibleRect)

        // Index of the first tick at or left of the visible start, clamped to 0: a left of 100 px
        // with 32 px units gives 3.
        var startShowNum = floor(visibleRect.left / unitNumberWidth).toInt()
        if (startShowNum < 0) {
            startShowNum = 0
        }

        // Rounded up so a tick just past the right edge is still drawn. An end of 0 or less means
        // nothing is visible.
        val endShowNum = ceil(visibleRect.right / unitNumberWidth).toInt()
        if (endShowNum <= 0) {
            return
        }

        cx += startShowNum * unitNumberWidth
        for (i in startShowNum..endShowNum) {
            // Every fifth tick gets a time label and the rest a small dot. With 1 s units, labels
            // fall at 0, 5 and 10 s, and tick 0 reads "0".
            if (i % 5 != 0) {
                canvas.drawCircle(cx - tickRadius, viewHeight / 2f, tickRadius, paint)
            } else {
                val sec = i * interval
                // Units above 0.1 s are labelled from whole seconds only: 75 s reads 1m15s and
                // 3600 s reads 1h.
                val time = if (interval > 0.1F) {
                    val second = sec.toLong()
                    val s = second % 60L
                    val min = (second / 60L) % 60L
                    val h = second / 3600L
                    if (h > 0L) {
                        when {
                            s != 0L -> {
                                if (min == 0L) {
                                    "${h}h${s}s"
                                } else
                                    "${h}h${min}m${s}s"
                            }
                            min == 0L -> "${h}h"
                            else -> "${h}h${min}m"
                        }
                    } else if (min > 0L) {
                        when {
                            s != 0L -> "${min}m${s}s"
                            else -> "${min}m"
                        }
                    } else {
                        when {
                            s != 0L -> "${s}s"
                            else -> "0"
                        }
                    }
                } else {
                    val second = sec.toLong()
                    val s = second % 60L
                    val min = (second / 60L) % 60L
                    val h = second / 3600L
                    // The 0.1 s unit adds a tenths digit: tick 15 is 1.5 s, giving point 5 and the
                    // label 1.5s.
                    val point = ((sec - second) * 10).toInt()
                    if (h > 0) {
                        when {
                            s != 0L -> {
                                if (min == 0L) {
                                    when (point) {
                                        0 -> "${h}h${s}s"
                                        else -> "${h}h${s}.${point}s"
                                    }
                                } else {
                                    when (point) {
                                        0 -> "${h}h${min}m${s}s"
                                        else -> "${h}h${min}m${s}.${point}s"
                                    }
                                }
                            }
                            min == 0L -> {
                                when (point) {
                                    0 -> "${h}h"
                                    else -> "${h}h${s}.${point}s"
                                }
                            }
                            else -> {
                                when (point) {
                                    0 -> "${h}h${min}m"
                                    else -> "${h}h${min}m${s}.${point}s"
                                }
                            }
                        }
                    } else if (min > 0L) {
                        when {
                            point != 0 -> {
                                when {
                                    s != 0L -> "${min}m${s}.${point}s"
                                    else -> "${min}m${s}.${point}s"
                                }
                            }
                            s != 0L -> "${min}m${s}s"
                            else -> {
                                "${min}m"
                            }
                        }
                    } else {
                        if (point != 0) {
                            if (s != 0L) {
                                "${s}.${point}s"
                            } else {
                                "${s}.${point}s"
                            }
                        } else {
                            when {
                                s != 0L -> "${s}s"
                                else -> "0"
                            }
                        }
                    }
                }
                // Labels are centred horizontally on the tick, with the baseline padding below the
                // vertical middle where the dots sit.
                canvas.drawText(
                    time,
                    cx - paint.measureText(time) / 2,
                    viewHeight / 2f + padding,
                    paint
                )
            }
            cx += unitNumberWidth
            if (i == endShowNum) {
                break
            }
        }
    }

    /**
     * Width comes from duration and scale rather than the width spec, capped by maxWidth, while
     * height takes the spec size as is. For example, 10 s at scale 1.5 measures 15 unitWidth.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val defaultMeasureWidth = getDefaultMeasureWidth()

        val measuredWidth =
            defaultMeasureWidth * scaleFactor
        setMeasuredDimension(
            min(
                maxWidth,
                measuredWidth.toInt()
            ), MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    /**
     * Ratios change only for a positive width and duration, so a zero-size pass keeps the previous
     * ones. A width of 1600 over 10000 ms gives 0.16 px/ms and 6.25 ms/px.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && durationMs > 0L) {
            timelineMsPerPixel = (durationMs / w.toFloat())
            timelinePixelsPerMs = (w / durationMs.toFloat())
        }
        // Runs after the ratios are set, so the containers resize with the new values.
        refreshFrames(w)
    }
}
