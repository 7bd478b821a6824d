/*
 * Delivers a new video list to the fragment's adapter. The list is submitted directly when the
 * adapter is empty or the size is unchanged. Otherwise, if the user has scrolled past position 1,
 * the list first scrolls back toward position 1.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.recyclerview.widget.LinearLayoutManager
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionScrollListener

class ListUpdateLambda(private val fragment: ExportedVideoListFragment) : (List<*>) -> Unit {
    override fun invoke(videoList: List<*>) {
        val adapter = fragment.adapter
        val currentList = adapter?.getCurrentList()
        val itemCount = currentList?.size ?: 0
        // Examples: a current size of 0, or sizes 5 and 5, submit at once, while sizes 5 and 6
        // take the scroll path.
        val hasChanged = itemCount <= 0 || videoList.size == itemCount
        if (hasChanged) {
            fragment.adapter?.submitList(videoList)
        } else {
            // The item count changed: scroll back near the top before submitting
            val recyclerView = fragment.binding.rvItems
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            // A missing or non-linear layout manager gives -1, which submits immediately.
            val firstItem = layoutManager?.findFirstVisibleItemPosition() ?: -1
            // A scroll is needed only when the first visible item is beyond position 1.
            // TransitionScrollListener receives the list so that it can be delivered once the
            // scroll ends.
            if (firstItem > 1) {
                recyclerView.addOnScrollListener(TransitionScrollListener(1, fragment, videoList))
                recyclerView.smoothScrollToPosition(1)
            } else {
                fragment.adapter?.submitList(videoList)
            }
        }
    }
}
