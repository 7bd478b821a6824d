/*
 * Staggered grid layout manager with a one-shot custom smooth scroll speed. A caller sets
 * scrollSpeed, and the next smoothScrollToPosition uses a PagerSmoothScroller at that speed. After
 * that, the default scroll returns.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class SpeedyStaggeredGridLayoutManager : StaggeredGridLayoutManager {
    // Speed for the next smooth scroll only; reset once used.
    @JvmField var scrollSpeed = 0f

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Always vertical for this constructor; the XML constructor takes orientation from its
     * attributes.
     */
    constructor(spanCount: Int)
            : super(spanCount, VERTICAL)

    final override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val speed = scrollSpeed
        // Zero or below means no speed was set, so the base scroller is used.
        if (speed > 0f) {
            scrollSpeed = 0f
            startSmoothScroll(PagerSmoothScroller(speed, 0, recyclerView.context).apply {
                targetPosition = position
            })
        } else {
            super.smoothScrollToPosition(recyclerView, state, position)
        }
    }

    /** The first visible item position of each span (findFirstVisibleItemPositions). */
    fun getFirstVisibleItems(): IntArray = findFirstVisibleItemPositions(null)
    /**
     * Same result as getFirstVisibleItems; passing null makes each call return a new array.
     */
    fun getFirstVisiblePositions(): IntArray = findFirstVisibleItemPositions(null)
}
