/*
 * Treats the click argument as the clicked View and asks HistoryProjectFragment to show the item
 * menu for the bound video item; any argument that is not a View throws ClassCastException.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import functions.Block1

class VideoItemClickListener2(private val videoItem: VideoItem, private val fragment: HistoryProjectFragment):Block1 {

    override fun invoke(p1: Any?): Any {
        fragment.showItemMenu(p1 as View, videoItem)
        return Unit
    }
}
