package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import com.synerix.android.mvmaker.base.viewmodel.EventCollector
import kotlinx.coroutines.CoroutineScope

class SearchFlowCollectorCoroutine(
    val owner: VideoFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Feeds every event from the edit view model's shared flow into an EventCollector.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = owner.editViewModel()
        val collector = EventCollector(owner, 27)
        // The shared flow never completes, so this suspends until cancelled.
        viewModel.eventHolder.sharedFlow.collect(collector)
    }
}
