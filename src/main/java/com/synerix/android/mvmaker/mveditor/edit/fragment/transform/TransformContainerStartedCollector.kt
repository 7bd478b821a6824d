package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

/**
 * Collector class that handles the ruler lock (selectedAxisFlow) in STARTED state.
 */
class TransformContainerStartedCollector(private val container: TransformContainer) {
    /**
     * Same collector type as for the transform updates, with kind 1: 1 while a ruler animates (touch
     * locked), 0 after.
     */
    suspend fun collect() {
        container.transformViewModel.selectedAxisFlow.collect(TransformEventCollector(container, 1))
    }
}
