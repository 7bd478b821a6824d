/*
 * Loads videos on the IO dispatcher, then rebuilds the view model's exportedItems on the caller's
 * context and publishes them.
 */
package com.synerix.android.mvmaker.mveditor.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadVideoListCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        var items = withContext(Dispatchers.IO) {
            loadVideos()
        }
        viewModel.exportedItems.clear()
        // A non-empty load ends with the footer item, and an empty load becomes just the empty
        // item, so the published list is never empty.
        if (items.isNotEmpty()) {
            viewModel.exportedItems.addAll(items)
            viewModel.exportedItems.add(viewModel.footerItem)
        } else {
            viewModel.exportedItems.add(viewModel.emptyItem)
        }
        // A copy is published, so later edits to exportedItems don't change the emitted list.
        items = ArrayList(viewModel.exportedItems)
        viewModel.exportedItemsData.l(items)
    }
}
