/*
 * Handles the popup's add entry by copying a project. CopyProjectBlock gets the activity, video
 * item and view model and is launched through ErrorReporter.launch on Dispatchers.IO, so the copy
 * runs off the main thread. The popup is dismissed at once, without waiting for the copy.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import android.widget.PopupWindow
import app.common.ErrorReporter
import com.synerix.android.mvmaker.mveditor.bean.VideoItem

internal class PopupAddClickHandler(
    private val fragment: HomeFragmentBase,
    private val videoItem: VideoItem,
    private val popupWindow: PopupWindow
) : (View) -> Unit {
    override fun invoke(view: View) {

        val halfHallViewModel = fragment.homeViewModel
        // requireActivity throws if the fragment is detached, so this handler must run only while
        // it is attached.
        val activity = fragment.requireActivity()
        val videoItem = videoItem

        ErrorReporter.launch(
            com.bumptech.glide.c_2.Z(halfHallViewModel),
            kotlinx.coroutines.Dispatchers.IO,
            CopyProjectBlock(
                activity,
                videoItem,
                halfHallViewModel
            )
        )
        popupWindow.dismiss()
    }
}
