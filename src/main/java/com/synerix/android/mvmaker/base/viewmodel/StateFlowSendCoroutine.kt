package com.synerix.android.mvmaker.base.viewmodel

/**
 * The state is built only when this runs, reflecting values at that moment.
 */
suspend fun BaseViewModel.sendState(builder: () -> Any?) {
    _state.emit(builder() as UiState)
}

/** The block dispatchCommand launches: builds the new state with block and sets it. */
class StateFlowSendCoroutine(
    private val viewModel: BaseViewModel,
    private val block: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.sendState(block)
}
