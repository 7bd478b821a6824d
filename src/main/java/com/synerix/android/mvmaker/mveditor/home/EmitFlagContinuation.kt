/*
 * Suspending step that emits the given Boolean on the view model's eventFlow.
 */
package com.synerix.android.mvmaker.mveditor.home

internal class EmitFlagContinuation(
    private val viewModel: HomeViewModel,
    private val event: Boolean,
) {
    suspend fun run() {
        viewModel.eventFlow.emit(event)
    }
}
