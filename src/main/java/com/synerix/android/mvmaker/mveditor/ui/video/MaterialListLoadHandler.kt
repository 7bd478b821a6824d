/*
 * Handles one loaded page of stock media, given as a flag plus a list of items. It either replaces
 * the Pixabay adapter's contents or appends the items to them. On replace it may also launch a
 * delayed popup flag in the stock view model's scope.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.lifecycle.viewModelScope
import com.synerix.android.media.editorbase.base.MediaInfo
import kotlinx.coroutines.launch

class MaterialListLoadHandler(
    private val pixabayAdapter: PixabayStockAdapter,
    private val fragment: StockMediaFragment,
    private val stockAdapter: StockMediaAdapter,
) : (Pair<Boolean, List<MediaInfo>>) -> Unit {

    override fun invoke(result: Pair<Boolean, List<MediaInfo>>) {
        val hasMore = result.first
        val newItems = result.second
        // The list is replaced when the flag is true or nothing is shown yet. For example, with
        // the flag false, 20 items shown and 10 new ones, the code takes the append branch.
        if (hasMore || pixabayAdapter.items.isEmpty()) {
            pixabayAdapter.submitItems(newItems)
            // A popup is sent only when categories are shown and search loading is exactly false.
            // A null value fails the check, so no popup is sent.
            if (stockAdapter.showCategories && fragment.stockViewModel.isSearchLoading.value == false) {
                val viewModel = fragment.stockViewModel
                // sendPopupFlagInDelay suspends, so it runs in a coroutine tied to the view
                // model's lifetime rather than blocking this callback.
                viewModel.viewModelScope.launch {
                    viewModel.sendPopupFlagInDelay(true)
                }
            }
        } else {
            // Append the new page after the items already shown
            val curSize = pixabayAdapter.items.size
            val addCount = newItems.size
            pixabayAdapter.items.addAll(newItems)
            // With 20 items shown and 10 added, this notifies positions 20 through 29.
            pixabayAdapter.notifyItemRangeInserted(curSize, addCount)
        }
    }
}
