/*
 * On tap, calls m_2.j0 with an event string, then launches FolderPickerActivity with the video's
 * thumb as file_path, folder_action save and from home, and finally closes the popup.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.storage.FolderPickerActivity
import com.google.common.base.m_2

class SaveAsClickHandler(
    private val host: ExportedVideoListFragment,
    private val videoItem: VideoItem,
    private val popupWindow: PopupWindow,
) : (View) -> Unit {
    override fun invoke(view: View) {
        m_2.j0("ve_1_3_7_home_crea_saveas_tap")
        val exportSaveFolderIntent = Intent(host.activity, FolderPickerActivity::class.java)
            .putExtra("file_path", videoItem.thumb)
            .putExtra("folder_action", "save")
            .putExtra("from", "home")
        // Without a permissionLauncher2 nothing is launched, but the popup is still dismissed.
        host.permissionLauncher2?.launch(exportSaveFolderIntent)
        popupWindow.dismiss()
    }
}
