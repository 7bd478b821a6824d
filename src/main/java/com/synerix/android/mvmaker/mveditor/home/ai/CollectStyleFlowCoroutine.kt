package com.synerix.android.mvmaker.mveditor.home.ai

import app.databinding.SearchBinding3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The text-to-image panel's counterpart of StyleFlowCollector: collects the page's ttiEvents and
 * scrolls the panel's style list to the selected style on each one (k_2 kind 2). Suspends until
 * the collection is cancelled.
 */
class CollectStyleFlowCoroutine(
    private val fragment: AiLabFragment,
    private val itemBinding: SearchBinding3
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.ttiEvents.receiveAsFlow()
            .collect(androidx.work.impl.constraints.k_2(2, fragment, itemBinding))
    }
}
