/*
 * Handles the delete entry of a project's popup menu. It makes the m_2.j0 call, then shows a
 * confirmation dialog whose OK button passes the fragment and video item to
 * ConfirmDialogClickListener, and then closes the popup.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import android.widget.PopupWindow
import dialog.AlertDialogBuilder
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.edit.controller.ConfirmDialogClickListener
import com.synerix.android.mvmaker.mveditor.edit.controller.DismissDialogListener
import com.google.common.base.m_2
import com.vidma.editor.R

internal class DeleteProjectClickListener(private val fragment: HomeFragmentBase, private val videoItem: VideoItem, private val popupWindow: PopupWindow) : (View) -> Unit {
    override fun invoke(p1: View) {
        m_2.j0("ve_1_3_5_home_proj_del")

        val videoItem = videoItem

        // When the fragment has no activity, no dialog is shown, but the popup below is still
        // dismissed.
        val activity = fragment.activity
        activity?.let { act ->
            val styleAlertDialogStyle = AlertDialogBuilder(act, R.style.AlertDialogStyle)
            styleAlertDialogStyle.setMessage(R.string.vidma_delete_project_tip)
            styleAlertDialogStyle.setPositiveButton(R.string.ok, ConfirmDialogClickListener(1, fragment, videoItem))
            styleAlertDialogStyle.setNegativeButton(R.string.vidma_cancel, DismissDialogListener(3))
            val create = styleAlertDialogStyle.create()
            // Touches outside the dialog do not close it, so the user has to choose OK or cancel.
            create.setCanceledOnTouchOutside(false)
            create.show()
        }
        // The popup closes right after the dialog is shown, whether or not a dialog appeared.
        popupWindow.dismiss()
    }
}
