/*
 * Handles a delete tap on the home screen by showing a confirmation dialog that matches the page
 * the pager is showing. It reads the pager's current index through the fragment's pager adapter.
 * On page 0 it builds a project-delete dialog from the home tab's activity. On page 1 it collects
 * the selected exported video items and builds a video-delete dialog. Any other index does
 * nothing. The positive button hands off to a separate listener object, so the deletion itself is
 * not done here.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.edit.controller.ConfirmDialogClickListener
import com.synerix.android.mvmaker.mveditor.edit.controller.DismissDialogListener
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustDialogClickListener
import com.google.common.base.m_2
import com.vidma.editor.R
import androidx.appcompat.app.AlertDialog.Builder as StyledDialogBuilder
import app.project.ProjectKind as VideoType

class HomeDeleteClickHandler(private val fragment: ArchiveProjectFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // If there is no pager adapter yet, the tap is ignored.
        val pagerAdapter = fragment.pagerAdapter ?: return
        val currentItem: Int = pagerAdapter.host.binding.pager.currentItem

        // Page 0 lists projects, page 1 lists exported videos
        if (currentItem != 0) {
            if (currentItem == 1) {
                val videoFragment = pagerAdapter.projectTab
                // Only VideoItem entries of type EXPORTED that are selected count; a null adapter
                // or list leaves modelList null.
                val modelList = videoFragment.adapter?.currentList?.filter { item -> item is VideoItem &&
                    item.type == VideoType.EXPORTED && item.isSelected
                }

                // With nothing selected, no dialog appears and m_2.j0 is not called.
                if (modelList != null && !modelList.isEmpty()) {
                    m_2.j0("ve_1_3_8_home_crea_delete_tap")
                    val builder = StyledDialogBuilder(videoFragment.requireContext(), R.style.AlertDialogStyle)
                    builder.setMessage(R.string.vidma_delete_video_tips)
                    builder.setPositiveButton(R.string.ok, ConfirmDialogClickListener(2, videoFragment, modelList))
                    builder.setNegativeButton(R.string.vidma_cancel, DismissDialogListener(4))

                    val dialog = builder.create()
                    // Touching outside does not close the dialog, so only its two buttons end it.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                }
            }
        } else {
            val projectFragment = pagerAdapter.homeTab
            val activity = projectFragment.activity
            // A fragment detached from its activity shows no dialog.
            if (activity != null) {
                val builder = StyledDialogBuilder(activity, R.style.AlertDialogStyle)
                builder.setMessage(R.string.vidma_delete_project_tips)
                builder.setPositiveButton(R.string.ok, AdjustDialogClickListener(projectFragment, 3))
                builder.setNegativeButton(R.string.vidma_cancel, DismissDialogListener(6))

                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
        }
    }
}
