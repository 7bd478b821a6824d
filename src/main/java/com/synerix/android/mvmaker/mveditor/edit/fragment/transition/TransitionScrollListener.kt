/*
 * A scroll listener with two modes chosen by type. Mode 0 keeps the transition dialog's category
 * list in step with the transition list: on each scroll it selects the category of the visible
 * transition and scrolls to it. Mode 1 waits for scrolling to stop, submits the held list to a
 * video list fragment's adapter, and then removes itself. adapter and data are untyped and cast
 * per mode, so passing the wrong objects for a type throws ClassCastException.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.home.VideoListFragment

class TransitionScrollListener(val type: Int, val adapter: Any, val data: Any) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (type) {
            0 -> {
                (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                    val firstVisibleItem = it.findFirstVisibleItemPosition()
                    val lastVisibleItem = it.findLastVisibleItemPosition()
                    // At the end of the list the last visible item decides, so the final category
                    // is reached even if its items never come first. For example, with 40 items
                    // and items 35–39 visible, item 39 decides.
                    val currentItem = if (lastVisibleItem == (adapter as TransitionAdapter).currentList.size - 1) {
                        (adapter as TransitionAdapter).currentList[lastVisibleItem]
                    } else {
                        (adapter as TransitionAdapter).currentList[firstVisibleItem]
                    }
                    (data as TransitionBottomDialog).apply {
                        // A null category id skips selectCategory.
                        currentItem.transitionInfo.categoryId?.let {
                            filterViewModel.selectCategory(it)
                        }
                        val selectedItem = filterViewModel.differ.currentList.find {
                            it.id == currentItem.transitionInfo.categoryId
                        }
                        // indexOf returns -1 when no category matched, and the check below then
                        // skips the scroll.
                        val position = filterViewModel.differ.currentList.indexOf(selectedItem)
                        if (position >= 0) {
                            binding?.recyclerStart?.smoothScrollToPosition(position)
                        }
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (type) {
            1 -> {
                // The list is submitted only once scrolling is idle. Removing the listener
                // afterwards makes this a one-time update.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (adapter as VideoListFragment).adapter?.submitList(data as List<Nothing>)
                    recyclerView.removeOnScrollListener(this)
                }
            }
        }
    }
}
