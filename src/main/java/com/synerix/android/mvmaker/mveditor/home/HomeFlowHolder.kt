package com.synerix.android.mvmaker.mveditor.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * One of HomeViewModel's shared flows as the home screens collect it: under flow, stateFlow or
 * events, all the same flow.
 */
class HomeFlowHolder(val flow: SharedFlow<Any?>) {
    val stateFlow: SharedFlow<Any?> get() = flow
    val events: SharedFlow<Any?> get() = flow
}

/** HomeViewModel.refreshList: loads the exported videos again (LoadVideoListCoroutine). */
class LoadExportedVideosBlock(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadVideoListCoroutine(viewModel)()
    }
}
