package com.synerix.android.mvmaker.mveditor.home

class CollectTemplateStateCoroutine(private val fragment: TemplateLikeFragment) {
    suspend fun run() {
        fragment.run {
            // collect suspends until the flow completes or this coroutine is cancelled.
            homeViewModel.visibilityState.flow.collect(HomeVisibilityFlowCollector(this, 1))
        }
    }
}
