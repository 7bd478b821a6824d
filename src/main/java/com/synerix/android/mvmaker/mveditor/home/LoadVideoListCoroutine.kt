package com.synerix.android.mvmaker.mveditor.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadVideoListCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        var items = withContext(Dispatchers.IO) {
            LoadVideosCoroutine(2)()
        }
        viewModel.projectItems.clear()
        // Real items get a trailing footer row, while an empty result shows a single empty-state
        // row.
        if (items.isNotEmpty()) {
            viewModel.projectItems.addAll(items)
            viewModel.projectItems.add(viewModel.footerItem)
        } else {
            viewModel.projectItems.add(viewModel.emptyItem)
        }
        // A copy is published, so later edits to projectItems don't change the emitted list.
        items = viewModel.projectItems.toMutableList()
        viewModel.projectsData.l(items)
    }
}
