package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade

class DeleteVideoItemCoroutine(
    private val videoItem: VideoItem
) {

    /**
     * Suspends until the repository has removed this one project.
     */
    suspend operator fun invoke() {
        DraftRepositoryFacade.instance.removeProject(videoItem)
    }

}
