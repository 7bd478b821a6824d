package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import com.synerix.android.mvmaker.base.viewmodel.EventCollector
import kotlinx.coroutines.CoroutineScope

class SearchFlowCollectorCoroutine(
    val owner: VideoFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Feeds every player event of the music view model into an EventCollector.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = owner.musicViewModel
        val collector = EventCollector(owner, 27)
        // The shared flow never completes, so this suspends until cancelled.
        viewModel.events.collect(collector)
    }
}
