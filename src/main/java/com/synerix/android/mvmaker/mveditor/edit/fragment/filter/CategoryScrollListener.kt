/*
 * Syncs the category list with the filter list on scroll. Each scroll reads the filter list's
 * visible range, takes the FilterItemState at one edge, selects its category in the fragment's
 * category adapter, and scrolls the primary list to that category's index. The fragment's
 * filterAdapter, adapter and binding are shared state read on every callback.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Keeps the selected category in step with the filters visible in the list
class CategoryScrollListener(val fragment: FilterPanelFragment) : RecyclerView.OnScrollListener() {
    /**
     * Runs on every scroll step, so the selection follows the list continuously; layout managers
     * other than LinearLayoutManager are ignored.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // No filter adapter yet means there is nothing to match, so the callback returns early.
        val filterAdapter = this.fragment.filterAdapter ?: return
        if (recyclerView.getLayoutManager() is LinearLayoutManager) {
            val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val currentList = filterAdapter.currentList
            // At the bottom, the last row decides the category, so the final category is still
            // picked when its items are too few to reach the top. Example: 30 items, rows 22..29
            // visible, category taken from item 29.
            if (lastVisibleItemPosition == currentList.size - 1) {
                // Search the category adapter's list for the entry whose id equals the item's
                // category id, keeping the first match.
                var foundCategory: VfxCategoryItem? = null
                val item: FilterItemState = currentList[lastVisibleItemPosition] as FilterItemState
                this.fragment.adapter.selectCategory(item.item.category.id)
                val iterator = this.fragment.adapter.currentList.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        break
                    } else {
                        val next = iterator.next()
                        if ((next as VfxCategoryItem).id == item.item.category.id) {
                            foundCategory = next
                            break
                        }
                    }
                }
                val selectedCategory: VfxCategoryItem? = foundCategory
                if (selectedCategory != null) {
                    // The matched entry's position in the category list; an id absent from that
                    // list leaves foundCategory null and nothing scrolls.
                    val mIndex = this.fragment.adapter.currentList.indexOf(selectedCategory)
                    if (mIndex >= 0) {
                        // Smooth scroll here, as this branch is reached near the end of a fling.
                        this.fragment.binding?.primaryList?.smoothScrollToPosition(mIndex)
                    }
                }
            } else if (firstVisibleItemPosition == 0) {
                val item: FilterItemState = currentList[0] as FilterItemState
                this.fragment.adapter.selectCategory(item.item.category.id)
                this.fragment.binding?.primaryList?.smoothScrollToPosition(0)
            } else {
                var foundCategory: VfxCategoryItem? = null
                val item: FilterItemState = currentList[firstVisibleItemPosition] as FilterItemState
                this.fragment.adapter.selectCategory(item.item.category.id)
                val iterator = this.fragment.adapter.currentList.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        break
                    } else {
                        val next = iterator.next()
                        if ((next as VfxCategoryItem).id == item.item.category.id) {
                            foundCategory = next
                            break
                        }
                    }
                }
                val selectedCategory: VfxCategoryItem? = foundCategory
                if (selectedCategory != null) {
                    val mIndex = this.fragment.adapter.currentList.indexOf(selectedCategory)
                    if (mIndex >= 0) {
                        // Jumps without animation, since this branch fires on most scroll steps.
                        this.fragment.binding?.primaryList?.scrollToPosition(mIndex)
                    }
                }
            }
        }
    }
}
