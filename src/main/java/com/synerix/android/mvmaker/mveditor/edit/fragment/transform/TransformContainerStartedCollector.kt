package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

/**
 * Collector class that handles the positionFlow events in STARTED state.
 */
class TransformContainerStartedCollector(private val container: TransformContainer) {
    /**
     * Same collector type as for tab events, with index 1 for positions.
     */
    suspend fun collect() {
        container.transformViewModel.positionFlow.events.collect(TransformEventCollector(container, 1))
    }
}
