/*
 * Collects the shared view model's UI event flow and hands each event to a StateCollector built
 * with this fragment and 0.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import kotlinx.coroutines.CoroutineScope

class CollectFavoriteFlowCoroutine(private val fragment: FavoriteSoundFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val block = StateCollector(fragment, 0)
        // Suspends until the flow completes or the collecting coroutine is cancelled.
        fragment.sharedViewModel.uiEvents.flow.collect(block)
    }
}
