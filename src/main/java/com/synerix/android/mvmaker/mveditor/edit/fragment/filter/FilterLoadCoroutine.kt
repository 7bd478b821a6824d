/*
 * Shows the filter list and submits effect items to the panel adapter and category items to the
 * filter adapter, but only when both lists are non-empty. It then hides the progress bar either
 * way.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import androidx.core.view.isVisible

suspend fun FilterLoadCoroutine(
    fragment: FilterPanelFragment,
    lists: FilterLists,
) {
    val firstLoad = FilterPanelFragment.sFirstLoad
    fragment.setFilterListVisible(true)
    if (lists.effectItems.isNotEmpty() && lists.categoryItems.isNotEmpty()) {
        fragment.adapter.submitList(lists.effectItems)
        fragment.filterAdapter?.submitList(
            lists.categoryItems,
            com.applovin.impl.sdk.DeferredAction(12, fragment, lists)
        )
    }
    fragment.binding?.progressBar?.run {
        isVisible = false
    }
}
