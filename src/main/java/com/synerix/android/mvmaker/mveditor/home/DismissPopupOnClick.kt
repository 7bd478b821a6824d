/*
 * Click handler that opens the video project through the owning HomeFragmentBase with the string
 * "cover", then dismisses the popup that holds the clicked view.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import android.widget.PopupWindow
import com.synerix.android.mvmaker.mveditor.bean.VideoItem

class DismissPopupOnClick(
    private val owner: HomeFragmentBase,
    private val videoItem: VideoItem,
    private val popupWindow: PopupWindow
): Function1<View, Unit> {
    override fun invoke(p1: View) {
        owner.openVideoProject(videoItem,"cover")
        popupWindow.dismiss()
    }
}
