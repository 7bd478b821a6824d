/*
 * Block run on each resume of the board fragment that passes every event of its video-effects view
 * model to an EventCollector bound to that fragment, until the lifecycle cancels it.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import kotlinx.coroutines.CoroutineScope
import com.synerix.android.mvmaker.base.viewmodel.EventCollector

class BoardStateCollector(
    private val fragment: VideoFxBoardFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(recyclerCoroutineScope: CoroutineScope) {
        // Collecting the shared flow never completes; it runs until cancelled
        fragment.videoFxViewModel.eventFlow.collect(
            EventCollector(
                fragment,
                17
            )
        )
    }
}
