/*
 * Collects the fragment's listViewModel.uiEvents flow into an EventCollector built for that
 * fragment, suspending while the collection runs. Invoking the object as a coroutine block does
 * the same.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import com.synerix.android.mvmaker.base.viewmodel.EventCollector

class SearchResultsCollector(private val category: MusicListFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** As a launch block: collects. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()

    suspend fun collect() {
        val flow = category.listViewModel.uiEvents.flow
        val collector = EventCollector(category, 28)
        flow.collect(collector)
    }
}
