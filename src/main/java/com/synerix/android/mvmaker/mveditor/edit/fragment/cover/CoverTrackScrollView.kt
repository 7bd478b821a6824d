/*
 * Hosts the cover track layout in a horizontal scroller. It blocks horizontal overscroll,
 * refreshes the track frames on every scroll change, and tells onSeekListener about scrolls and
 * touches so its owner can react to both.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import androidx.databinding.DataBindingUtil
import com.vidma.editor.R
import app.databinding.LayoutCoverTrackViewBinding as CoverTrackBinding
import listener.OnSeekListener

class CoverTrackScrollView(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs, -1) {

    var onSeekListener: OnSeekListener? = null
    private lateinit var binding: CoverTrackBinding

    val childrenBinding: CoverTrackBinding
        get() = binding

    /**
     * Inflating with attachToRoot true adds the layout as the one child a HorizontalScrollView
     * allows.
     */
    init {
        isHorizontalScrollBarEnabled = false
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_cover_track_view, this, true
        )
    }

    /**
     * maxOverScrollX is forced to 0 while the caller's vertical limit is passed through unchanged.
     */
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
        //Only let it can overscroll vertical direction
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

    /**
     * This also fires for scrolls set from code, such as the rewind with scrollBy, so onSeek is
     * not limited to user drags.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        binding.coverTrackView.refreshFrames()
        onSeekListener?.onSeek()
    }


    /**
     * onUserTouch fires for every touch event, including moves and ups, before the default
     * scrolling runs.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        onSeekListener?.onUserTouch()
        return super.onTouchEvent(event)
    }

}
