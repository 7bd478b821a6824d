/*
 * Adds to LinearLayoutManager a smooth scroll that hands each non-negative target position to a
 * CenterSmoothScroller built from the RecyclerView's context, while the scroll vector keeps the
 * inherited computation.
 */
package com.synerix.android.mvmaker.mveditor.base

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import scroll.CenterSmoothScroller

class RVCenterLayoutManager : LinearLayoutManager {

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    constructor(orientation: Int) : super(null, orientation, false)

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
      return super.computeScrollVectorForPosition(targetPosition)
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // Negative positions are dropped before any scroller is built, and the state argument is
        // never read.
        if (position < 0) return

        val smoothScroller = CenterSmoothScroller(recyclerView?.context, 0)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
