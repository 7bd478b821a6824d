/*
 * A LinearLayoutManager whose smooth scrolls can run through a PagerSmoothScroller tuned by
 * speedFactor.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.home.PagerSmoothScroller

class SpeedyLinearLayoutManager : LinearLayoutManager {
    /**
     * Zero by default, which keeps the stock smooth scroll; set it before scrolling to switch to
     * the custom scroller.
     */
    @JvmField var speedFactor = 0f

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    // LinearLayoutManager reads no context in this constructor, so none is needed.
    constructor(orientation: Int) : super(null, orientation, false)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // Zero or a negative factor falls back to the superclass; a positive one, such as 2f,
        // builds a PagerSmoothScroller with that factor and the target position.
        if (speedFactor > 0) {
            val linearSmoothScroller =
                PagerSmoothScroller(speedFactor, 1, recyclerView.context)
            linearSmoothScroller.targetPosition = position
            startSmoothScroll(linearSmoothScroller)
        } else {
            super.smoothScrollToPosition(recyclerView, state, position)
        }
    }
}
