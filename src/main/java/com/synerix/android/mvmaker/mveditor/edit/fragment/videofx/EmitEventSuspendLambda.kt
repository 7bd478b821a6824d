package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

/**
 * Suspending, so callers must run this inside a coroutine.
 */
suspend fun VideoFxViewModel.emitEvent(event: VideoFxEvent) {
    this.events.emit(event)
}

/**
 * What VideoFxViewModel.postEvent launches: emits the event to the view model's event flow. The
 * continuation argument of the Java caller is unused.
 */
class EmitEventSuspendLambda(
    private val viewModel: VideoFxViewModel,
    private val event: VideoFxEvent,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.emitEvent(event)
    }
}
