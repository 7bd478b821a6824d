/*
 * Feeds every event-bus event to a HomeSelectionFlowCollector and suspends until collection ends.
 */
package com.synerix.android.mvmaker.mveditor.home

internal suspend fun ArchiveProjectFragment.observeState() {
    val viewModel = homeViewModel
    val collector = HomeSelectionFlowCollector(this, 1)
    viewModel.eventBus.events.collect(collector)
}
