package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

/**
 * Collector class for handling TransformViewModel events flow.
 */
class TransformContainerCollector(private val container: TransformContainer) {

    /**
     * Kind 0 applies each new TransformData; kind 1 follows the ruler lock (selectedAxis).
     */
    suspend fun collect() {
        container.transformViewModel.updateEventsFlow.collect(TransformEventCollector(container, 0))
    }
}
