package com.synerix.android.mvmaker.base.viewmodel

/**
 * Cancelling the calling coroutine is the only way to stop this collection.
 */
suspend fun BaseViewModel.collectSharedEffect() {
    // The shared flow never completes, so this suspends for as long as the collector runs.
    sharedEffect.collect(ViewModelCollector(this, 0))
}

/** The block BaseViewModel launches in its constructor: collects the view model's shared effects. */
class FlowCollectCoroutine(
    private val viewModel: BaseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.collectSharedEffect()
}
