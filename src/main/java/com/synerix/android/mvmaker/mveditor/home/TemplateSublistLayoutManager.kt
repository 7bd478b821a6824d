/*
 * Sublist variant with the same behavior: vertical spans from SpeedyStaggeredGridLayoutManager and
 * an empty onDetachedFromWindow override.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.recyclerview.widget.RecyclerView

class TemplateSublistLayoutManager(spanCount: Int) : SpeedyStaggeredGridLayoutManager(spanCount) {
    override fun onDetachedFromWindow(
        view: RecyclerView,
        recycler: RecyclerView.Recycler
    ) {
        // Skips the default cleanup on detach.
    }
}
