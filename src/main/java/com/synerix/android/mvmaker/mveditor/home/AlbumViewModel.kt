package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.bean.VideoItem

/**
 * Shows the saved projects in the create screen's projects row (the type 106 row, bottomItem):
 * each new project list replaces the row's list and rebinds that row.
 */
internal class AlbumViewModel(private val fragment: CreateProjectFragment) : (List<VideoItem>?) -> Unit {
    override fun invoke(projects: List<VideoItem>?) {
        val row = fragment.bottomItem
        row.videoItemList = projects?.toMutableList()
        val index = fragment.itemList.indexOfFirst { it === row }
        if (index >= 0) {
            fragment.adapter?.notifyItemChanged(index, Unit)
        }
    }
}
