package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade

class VideoHistoryRecordTask(private val videoList: List<VideoItem>) {

    /**
     * Removes each listed project in list order; an empty list removes nothing.
     */
    fun run() {
        videoList.forEach {
            DraftRepositoryFacade.instance.removeProject(it)
        }
    }
}
