package com.synerix.android.mvmaker.mveditor.home

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for TemplateSublistFragment, like HomeVisibilityFlowCollector for the liked list.
 * Mode 0 (a template list changed) brings the rows up to date, unless no template is loaded; any
 * other mode (a search was made) scrolls an idle list back to the top.
 */
class SublistFlowCollector(private val fragment: TemplateSublistFragment, private val mode: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (mode == 0) {
            if (!fragment.homeViewModel.isEmpty()) {
                fragment.refreshItemStates()
                fragment.removeStaleItems(0)
                fragment.applyPendingCategory()
            }
        } else if (fragment.isVisible) {
            val list = fragment.binding.rvContent
            if (list.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                list.smoothScrollToPosition(0)
            }
        }
    }
}

/** The name the search-state collection uses for the same collector. */
typealias SublistStateCollector = SublistFlowCollector
