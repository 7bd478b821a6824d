/*
 * Click handler for a history row. In selection mode it flips the row's selection; otherwise it
 * opens the item, but only if it is a project or latest project.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import app.project.ProjectKind

internal class ItemClickLambda(
    private val fragment: HistoryProjectFragment,
    private val viewHolder: VoiceFxViewHolder,
    private val videoItem: VideoItem,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.inSelectionMode) {
            // The image view's selected state is read first, and the item is given the same value
            // so both stay in step.
            val newSelected = !viewHolder.binding.imageLeft.isSelected
            viewHolder.binding.imageLeft.isSelected = newSelected
            videoItem.isSelected = newSelected
            fragment.homeViewModel.clearSelection()
        } else if (videoItem.type == ProjectKind.PROJECT || videoItem.type == ProjectKind.LATEST_PROJECT) {
            fragment.openVideoProject(videoItem, null)
        }
    }
}
