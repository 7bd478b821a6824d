/*
 * Marks the given videos visible, leaves selection mode on the video list, and asks the home view
 * model to refresh the list.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.bean.VideoItem

class MarkVideosSelectedAction(
    private val fragment: VideoListFragment,
    private val videos: List<VideoItem>
) : () -> Unit {
    override fun invoke() {
        videos.forEach { it.isVisible = true }
        fragment.setSelectionMode(false)
        val viewModel = fragment.homeViewModel()
        viewModel.refreshList()
    }
}
