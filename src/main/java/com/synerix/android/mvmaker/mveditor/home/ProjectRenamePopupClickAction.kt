/*
 * Popup click handler that opens the rename dialog for the item, with ProjectRenameAction as its
 * edit callback, and then dismisses the popup.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import android.widget.PopupWindow
import com.synerix.android.mvmaker.mveditor.bean.VideoItem

class ProjectRenamePopupClickAction(
    private val fragment: HomeFragmentBase,
    private val videoItem: VideoItem,
    private val popupWindow: PopupWindow
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.showRenameDialog(
            item = videoItem,
            onEdit = ProjectRenameAction(fragment, videoItem),
        )
        popupWindow.dismiss()
    }
}
