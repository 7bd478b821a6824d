package com.synerix.android.mvmaker.base.viewmodel

/**
 * Whether this suspends or drops follows sharedEffect's buffer settings.
 */
suspend fun BaseViewModel.emitUiEvent(uiEvent: UiAction) {
    sharedEffect.emit(uiEvent)
}

/** The block dispatchStickItem launches: emits the event as a shared effect of the view model. */
class UiEventEmitCoroutine(
    private val viewModel: BaseViewModel,
    private val uiEvent: UiAction,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.emitUiEvent(uiEvent)
}
