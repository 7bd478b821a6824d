/*
 * Handles the delete tap in an exported video's popup by asking for confirmation first; the delete
 * step is left to ConfirmDialogClickListener, which receives the video item and the fragment.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import android.widget.PopupWindow
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.edit.controller.ConfirmDialogClickListener
import com.synerix.android.mvmaker.mveditor.edit.controller.DismissDialogListener
import com.google.common.base.m_2
import com.vidma.editor.R
import dialog.AlertDialogBuilder

class DeleteVideoClickCallback(

    var fragment: ExportedVideoListFragment,

    var videoItem: VideoItem,

    var popupWindow: PopupWindow

) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        m_2.j0("ve_1_3_8_home_crea_delete_tap")
        videoItem.let { item ->
            val builder = AlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogStyle).apply {
                setMessage(R.string.vidma_delete_video_tip)
                setPositiveButton(
                    R.string.ok,
                    ConfirmDialogClickListener(3, item,   fragment)
                )
                setNegativeButton(R.string.vidma_cancel, DismissDialogListener(5))
            }
            builder.create().apply {
                // Touches outside the dialog do not dismiss it, so the user must pick a button.
                setCanceledOnTouchOutside(false)
                show()
            }
        }
        // The popup closes as soon as the dialog is shown, whichever button is chosen later.
        popupWindow.dismiss()
    }
}
