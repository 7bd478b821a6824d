/*
 * Hosts the video effect track layout in a horizontal scroller and turns its sideways scrolling
 * into playhead times. Each scroll change first lets the inner track view react, then reports a
 * seek only when scrollX actually moved. Touches are forwarded to the listener before normal
 * scroll handling. The listener can be set directly or built from a lambda.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import androidx.databinding.DataBindingUtil
import com.vidma.editor.R
import app.databinding.VideoFxTrackBinding3 as VideoFxTrackBinding
import listener.OnSeekListener

class VideoFxTrackScrollView(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs, -1) {
    /**
     * attachToRoot is true, so the inflated layout becomes this scroller's single direct child.
     */
    private val binding: VideoFxTrackBinding = DataBindingUtil.inflate(
        LayoutInflater.from(getContext()), R.layout.layout_video_fx_track_view, this, true
    )

    /**
     * This starts at 0, so no seek is reported until the view leaves the left edge.
     */
    private var lastScrollX = 0

    init {
        isHorizontalScrollBarEnabled = false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        onSeekListener?.onTouch()
        return super.onTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The child track view is updated before any seek is reported.
        binding.videoFxTrackView.onParentScrollChanged()
        val curScrollX = scrollX
        // This skips repeat callbacks for the same scrollX, such as vertical-only changes.
        if (curScrollX != lastScrollX) {
            onSeekListener?.onSeek()
            lastScrollX = curScrollX
        }
    }

    // Horizontal overscroll is disabled.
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
        // The vertical limit is passed through unchanged.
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

    fun getChildrenBinding(): VideoFxTrackBinding {
        return binding
    }

    var onSeekListener: OnSeekListener? = null

    /** Tells block the playhead's time (ms on the track) each time the view scrolls sideways. */
    fun setOnSeekListener(block: (Long) -> Unit) {
        onSeekListener = object : OnSeekListener {
            override fun onSeek() {
                val msPerPixel = binding.videoFxTrackView.timeLineView.timelineMsPerPixel
                // rint rounds halves to even, so 12.5 ms/px × 101 px = 1262.5 gives 1262.
                block(kotlin.math.rint(msPerPixel * scrollX).toLong())
            }
        }
    }
}
