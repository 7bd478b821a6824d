/*
 * Hosts the bezier speed layout in a horizontal scroller whose curve view starts exactly one
 * screen wide, and turns its touch stream into seek callbacks and pinch zooms. Every event
 * reaching onTouchEvent goes first to the TimelineScaleHandler. Once isScaling is true,
 * interceptedTouch is raised and the rest of the gesture is consumed without scrolling, until
 * onInterceptTouchEvent clears the flag on the next ACTION_DOWN. onSeekStart fires on the first
 * event of a gesture and onSeekEnd on its up or cancel. Horizontal over-scroll is turned off.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimelineScaleHandler
import com.vidma.editor.R
import app.databinding.BezierSpeedBinding
import seek.OnSeekListener

class CurveSpeedScrollView constructor(
    context: Context,
    attr: AttributeSet?
) : HorizontalScrollView(context, attr, -1) {

    private var isSeeking: Boolean = false

    /**
     * When true, the remaining events of the gesture return true instead of reaching
     * HorizontalScrollView's scrolling.
     */
    private var interceptedTouch: Boolean = false
    private val minScale = 0.98f
    private val maxScale = 1.02f
    @JvmField var scale = 1f

    /** Set by TimelineScaleHandler while a pinch scales the curve, and once one has. */
    @JvmField var isScaling = false
    @JvmField var hasScaled = false

    /** Multipliers on each pinch step (zoom in / zoom out). */
    @JvmField var zoomInFactor = 1f
    @JvmField var zoomOutFactor = 1f

    // 计算是否是start状态
    private var isStart: Boolean = true

    /**
     * Width of the whole display from system resources, not of this view or its window.
     */
    private val screenWidth by lazy { Resources.getSystem().displayMetrics.widthPixels }

    /** Pinches zoom the curve's ruler (TimelineScaleHandler's target kind 0 is this view). */
    private var scaleDetector = TimelineScaleHandler(context, app.callbacks.TimelineScaleTarget(this, 0))

    var onSeekListener: OnSeekListener? = null

    /**
     * Inflated with attachToRoot true, so the layout becomes this scroll view's child.
     */
    @JvmField val binding: BezierSpeedBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_bezier_view, this, true
    )

    init {
        isHorizontalScrollBarEnabled = false
        binding.curveSpeedView.run {
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                width = screenWidth
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            interceptedTouch = false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isStart) {
            onSeekListener?.onSeekStart()
            isStart = false
        }
        scaleDetector.handleTouchEvent(event)
        // A pinch keeps the rest of the gesture from scrolling.
        if (isScaling) interceptedTouch = true
        return when (event.actionMasked) {
            // Up and cancel both end the seek and reset isStart, so the next gesture fires
            // onSeekStart again.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // 当手指抬起的时候结束滑动操作,并且状态改变
                isStart = true
                if (isSeeking) {
                    isSeeking = false
                }
                onSeekListener?.onSeekEnd()
                if (!interceptedTouch) super.onTouchEvent(event) else true
            }
            MotionEvent.ACTION_MOVE -> {
                // Two-finger moves are consumed without scrolling, even before the detector
                // reports isScaling.
                if (event.pointerCount == 2) return true
                if (!interceptedTouch) super.onTouchEvent(event) else true

            }
            // Lifting one finger of a pinch is consumed here, so it never reaches the scroller.
            MotionEvent.ACTION_POINTER_UP -> true
            else -> {
                if (!interceptedTouch) super.onTouchEvent(event) else true
            }
        }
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
        // Passing 0 for maxOverScrollX keeps the content from over-scrolling past its horizontal
        // edges; the vertical limit passes through unchanged.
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

    fun getChildrenBinding(): BezierSpeedBinding {
        return binding
    }
}
