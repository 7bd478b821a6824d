/*
 * Collects the auto-music view model's selectEvents flow and hands each event to an
 * EditStateCollector tagged 2. The call suspends until the flow completes or the coroutine is
 * cancelled, and the scope argument goes unused.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import kotlinx.coroutines.CoroutineScope

class AutoMusicCollector(
    private val controller: AudioEditController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val autoMusicViewModel = controller.autoMusicViewModel

        val searchEventsFlow = autoMusicViewModel.selectEvents
        val collector = EditStateCollector(controller, 2)
        searchEventsFlow.collect(collector)
    }
}
