/*
 * Adds stickers to the timeline. The track counts as full when no project is open or when no clip
 * fits at the playhead, and the add-picture button appears only in Add mode.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import extensions.setOnSingleClickListener

class StickerAddFragment : BaseStickerFragment() {

    /**
     * Resolves to the same activity-scoped EditViewModel instance as editViewModel.
     */
    val stickerEditViewModel by activityViewModels<EditViewModel>()

    override val isTrackFull: Boolean
        get() {
            val project = StreamingProjectManager.currentProject
                ?: return true
            // Full when TimelineEditUtils.canPlaceClip rejects the current project position for
            // the given arguments.
            return !TimelineEditUtils.canPlaceClip(
                4,
                project.currentPosition(),
                100L
            )
        }

    override val isAddDisabled: Boolean
        get() = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checked once when the view is created, so the host must set state to Add beforehand for
        // the button to show.
        if (state == StickerMode.Add) {
            binding.ivPicAdd.visibility = View.VISIBLE
            binding.ivPicAdd.setOnSingleClickListener(StickerTabClickListener(this))
        } else {
            binding.ivPicAdd.visibility = View.GONE
        }
    }

}
