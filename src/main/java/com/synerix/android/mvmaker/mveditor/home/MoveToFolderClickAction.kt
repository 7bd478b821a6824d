/*
 * When tapped, builds an intent for FolderPickerActivity. The intent carries the video's thumb as
 * the file path, "move" as the folder action and "home" as the origin. It launches the intent
 * through the fragment's launcher, then dismisses the popup that held the option.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.storage.FolderPickerActivity

class MoveToFolderClickAction(
    private val fragment: ExportedVideoListFragment,
    private val videoItem: VideoItem,
    private val popupWindow: PopupWindow
) : (View) -> Unit {
    override fun invoke(view: View) {
        com.google.common.base.m_2.j0("ve_1_3_8_home_crea_moveto_tap")
        
        val intent = Intent(fragment.activity, FolderPickerActivity::class.java)
            .putExtra("file_path", videoItem.thumb)
            .putExtra("folder_action", "move")
            .putExtra("from", "home")
            
        // If the launcher is null, nothing starts, but the popup below still closes.
        fragment.permissionLauncher2?.launch(intent)
        
        popupWindow.dismiss()
    }
}
