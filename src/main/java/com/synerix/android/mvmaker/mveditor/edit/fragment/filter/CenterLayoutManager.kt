/*
 * Linear layout manager whose smooth scrolls run through a SnapSmoothScroller built with the
 * argument 1; scroll vectors and layout stay LinearLayoutManager's own.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import scroller.SnapSmoothScroller

class CenterLayoutManager : LinearLayoutManager {

    /**
     * Passes a null context and reverseLayout false, keeping the given orientation.
     */
    constructor(orientation: Int) : super(null, orientation, false)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return super.computeScrollVectorForPosition(targetPosition)
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        // A target of -1, which is RecyclerView.NO_POSITION, or any other negative value starts no
        // scroll.
        if (position < 0) {
            return
        }
        // A null recyclerView gives the scroller a null context.
        val linearSmoothScroller = SnapSmoothScroller(recyclerView?.context, 1)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
