/*
 * Template list layout manager: a vertical SpeedyStaggeredGridLayoutManager whose window detach
 * hook never calls through to the superclass.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.recyclerview.widget.RecyclerView

class TemplateLikeLayoutManager(spanCount: Int) : SpeedyStaggeredGridLayoutManager(spanCount) {
    override fun onDetachedFromWindow(
        view: RecyclerView,
        recycler: RecyclerView.Recycler
    ) {
        // Skips the default cleanup on detach.
    }
}
