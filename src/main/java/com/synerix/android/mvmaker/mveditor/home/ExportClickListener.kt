/*
 * Handles the export entry of a project's popup menu: logs the tap, starts postHistoryClipsExport
 * for the video item with a new ExportClipHandler, and closes the popup.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import functions.Block1
import kotlinx.coroutines.launch

class ExportClickListener(private val fragment: HomeFragmentBase, private val videoItem: VideoItem, val popupWindow: PopupWindow) : Block1 {

    override fun invoke(p1: Any?): Any {
        com.google.common.base.m_2.j0("ve_1_3_4_home_proj_export_tap")
        val exportHandler = ExportClipHandler(fragment)
        // The export runs in a coroutine tied to the fragment's lifecycle, so it is cancelled if
        // that lifecycle is destroyed; launch returns at once, so the popup closes without waiting
        // for the export.
        fragment.lifecycleScope.launch {
            postHistoryClipsExport(videoItem, fragment, exportHandler, true)
        }
        popupWindow.dismiss()
        return Unit
    }
}
