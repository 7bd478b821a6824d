/*
 * Handles a tap on a history video item. In selection mode it flips the item's selected state in
 * both the view and the data; otherwise it opens project items. Items of other kinds do nothing
 * outside selection mode.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import app.project.ProjectKind
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import app.databinding.AvatarBinding

internal class VideoItemClickAction(
    private val fragment: HistoryProjectFragment,
    private val holder: VoiceFxViewHolder,
    private val videoItem: VideoItem,
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (fragment.inSelectionMode) {
            val binding = holder.binding as AvatarBinding
            // The new state inverts the view's current state, e.g. unselected becomes selected,
            // and the item then copies it so both agree.
            val isSelected = !binding.ivBackground.isSelected
            binding.ivBackground.isSelected = isSelected
            videoItem.isSelected = isSelected
            fragment.homeViewModel.clearSelection()
            // Returning here means a tap in selection mode never opens a project.
            return
        }
        val item = videoItem
        val viewHolder = holder

        val type = item.type
        // Only PROJECT and LATEST_PROJECT open; the owning fragment is taken from the holder's
        // handler.
        if (type == ProjectKind.PROJECT || type == ProjectKind.LATEST_PROJECT) {
            (viewHolder.handler.owner as HistoryProjectFragment).openVideoProject(item, null)
        }
    }
}
