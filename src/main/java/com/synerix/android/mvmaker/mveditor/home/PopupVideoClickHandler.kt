/*
 * Handles a tap on a popup entry by opening the rename dialog for one video, with a
 * RenameVideoLambda bound to that item and fragment, and then dismisses the popup.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import android.widget.PopupWindow
import com.synerix.android.mvmaker.mveditor.bean.VideoItem

class PopupVideoClickHandler(
    private val fragment: ExportedVideoListFragment,
    private val videoItem: VideoItem,
    private val popupWindow: PopupWindow
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.showRenameDialog(videoItem, RenameVideoLambda(videoItem, fragment))
        popupWindow.dismiss()
    }
}
