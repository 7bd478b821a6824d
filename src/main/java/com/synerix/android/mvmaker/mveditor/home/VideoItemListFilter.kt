/*
 * Keeps only latest-project, project, empty and space items, copies each one, and installs the
 * result as the fragment's bottom item list before notifying the adapter.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.project.ProjectKind
import com.synerix.android.mvmaker.mveditor.bean.VideoItem

class VideoItemListFilter(
    private val fragment: CreateProjectFragment,
) : (List<VideoItem>) -> Unit {
    override fun invoke(items: List<VideoItem>) {
        val filtered = ArrayList<VideoItem>().also {
            for (item in items) {
                when (item.type) {
                    ProjectKind.LATEST_PROJECT, ProjectKind.PROJECT, ProjectKind.EMPTY, ProjectKind.SPACE -> {
                        it.add(item)
                    }
                    else -> {}
                }
            }
        }
        var copies: List<VideoItem> = filtered.map(VideoItem::copy)
        // For example, [PROJECT, SPACE] has no EMPTY entry, so it becomes [placeholder, PROJECT,
        // SPACE]; a list that has one is left as is.
        val empty = copies.firstOrNull { it.type == ProjectKind.EMPTY }
        // Without an empty entry, the placeholder item is put first.
        if (empty == null) {
            copies = copies.toMutableList().also { it.add(0, HomeEntryFactory.ENTRY_8() as VideoItem) }
        }
        fragment.bottomItem.videoItemList = copies
        // Passing a non-null payload makes this a partial change at position 2; a null adapter
        // skips the refresh.
        fragment.adapter?.notifyItemChanged(2, Unit)
    }
}
