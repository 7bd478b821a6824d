package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

/**
 * Collector class for handling TransformViewModel events flow.
 */
class TransformContainerCollector(private val container: TransformContainer) {

    /**
     * Index 0 marks tab events; the position stream uses 1.
     */
    suspend fun collect() {
        container.transformViewModel.tabEvents.events.collect(TransformEventCollector(container, 0))
    }
}
