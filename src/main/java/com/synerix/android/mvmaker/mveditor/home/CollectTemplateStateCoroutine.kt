/*
 * Suspending block that collects the home view model's visibility state flow into a
 * HomeVisibilityFlowCollector built from the fragment and the value 1. Because collect suspends,
 * the block ends only when the flow completes or its coroutine is cancelled.
 */
package com.synerix.android.mvmaker.mveditor.home

class CollectTemplateStateCoroutine(private val fragment: TemplateLikeFragment) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form repeatOnLifecycle takes as its block. */
    constructor(fragment: TemplateLikeFragment, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
        this(fragment)

    /**
     * The scope argument is unused; invoke just runs run.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        fragment.run {
            homeViewModel.visibilityState.flow.collect(HomeVisibilityFlowCollector(this, 1))
        }
    }
}
