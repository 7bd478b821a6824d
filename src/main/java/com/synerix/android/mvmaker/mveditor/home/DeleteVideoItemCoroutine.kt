package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade

class DeleteVideoItemCoroutine(
    private val videoItem: VideoItem
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the delete dialog launches it in (the last argument is the launcher's continuation slot). */
    constructor(videoItem: VideoItem, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(videoItem)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    /**
     * Suspends until the repository has removed this one project.
     */
    suspend operator fun invoke() {
        DraftRepositoryFacade.instance.removeProject(videoItem)
    }

}
