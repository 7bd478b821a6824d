/*
 * Scrolls the editor tracks horizontally and relays finger input. Each scroll offset goes to
 * TrackView.handleScroll, and gesture start, gesture end and non-drag offset changes go to the
 * OnSeekListener. Every touch event also passes through a TimelineScaleHandler for pinch zoom.
 * Pointer lifts and two-finger moves are consumed before the scroll handling sees them, and
 * horizontal over-scroll is turned off.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import androidx.databinding.DataBindingUtil
import app.callbacks.TimelineScaleTarget
import com.vidma.editor.R
import app.databinding.TrackViewBinding
import listener.OnSeekListener

class TimelineTrackScrollView(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs, -1) {

    /**
     * Inflated in init with attachToRoot true, so the track layout becomes this scroll view's
     * child.
     */
    @JvmField val binding: TrackViewBinding

    val childrenBinding: TrackViewBinding
        get() = binding

    val trackView: TrackView
        get() = binding.trackContainer

    private val scaleLowerBound = 0.98f

    private val scaleUpperBound = 1.02f

    @JvmField var scale = 1f

    /** While a pinch zooms the timeline (set by TimelineScaleHandler, cleared by its target). */
    @JvmField var isScaling = false

    /** Whether the timeline has been zoomed since it was shown. */
    @JvmField var hasScaled = false

    /** How strongly each pinch step zooms in and out (1: as the fingers move). */
    @JvmField var zoomInFactor = 1f
    @JvmField var zoomOutFactor = 1f

    var onSeekListener: OnSeekListener? = null

    /**
     * True until the first touch event of a gesture, so onSeekStart fires once per gesture. It is
     * reset on up or cancel.
     */
    private var firstTouch = true

    /**
     * Last offset reported through onScroll, so an unchanged offset is not reported twice.
     */
    private var lastScrollX = 0

    private var isDragging = false

    private var intercepted = false

    private val scaleDetector: TimelineScaleHandler

    init {
        val onScaleHandler = TimelineScaleTarget(this, 2)
        isHorizontalScrollBarEnabled = false
        scaleDetector = TimelineScaleHandler(context, onScaleHandler)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_track_parent,
            this,
            true
        )
        binding.trackContainer.getChildrenBinding()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            intercepted = false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // A disabled view can still scroll but forwards nothing to the track or the listener.
        if (!isEnabled) {
            return
        }
        val scrollX = scrollX
        val seek = isDragging
        binding.trackContainer.handleScroll(scrollX, seek)
        if (!isDragging && this.scrollX != lastScrollX) {
            onSeekListener?.onScroll()
            lastScrollX = this.scrollX
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        if (firstTouch) {
            onSeekListener?.onSeekStart()
            firstTouch = false
        }
        // Sees every event, including the ones consumed below, so the pinch handler gets both
        // fingers.
        scaleDetector.handleTouchEvent(ev)
        when (action.and(MotionEvent.ACTION_MASK)) {
            // A lifted finger is consumed here and never reaches the scroll handling.
            MotionEvent.ACTION_POINTER_UP -> {
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Two-finger moves belong to the pinch and do not scroll.
                if (ev.pointerCount == 2) {
                    return true
                }
            }

            // Ends the gesture, so the next touch starts a new seek. onSeekEnd fires even for a
            // gesture that never moved.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                firstTouch = true
                if (isDragging) {
                    isDragging = false
                }
                onSeekListener?.onSeekEnd()
            }
        }
        if (intercepted) {
            return true
        }
        return super.onTouchEvent(ev)
    }

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        // Passing 0 as maxOverScrollX stops horizontal over-scroll past either end, while the
        // vertical limit is kept.
        return super.overScrollBy(
            deltaX,
            deltaY,
            scrollX,
            scrollY,
            scrollRangeX,
            scrollRangeY,
            0,
            maxOverScrollY,
            isTouchEvent
        )
    }
}
