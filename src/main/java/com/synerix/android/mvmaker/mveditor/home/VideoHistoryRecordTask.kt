package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade

class VideoHistoryRecordTask(private val videoList: List<VideoItem>) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {

    /** As the delete dialog launches it (on the IO dispatcher): the continuation is not used. */
    constructor(
        videoList: List<VideoItem>,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
    ) : this(videoList)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        run()
    }

    /**
     * Removes each listed project in list order; an empty list removes nothing.
     */
    fun run() {
        videoList.forEach {
            DraftRepositoryFacade.instance.removeProject(it)
        }
    }
}
