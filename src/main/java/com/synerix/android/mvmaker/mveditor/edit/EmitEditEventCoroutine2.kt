/*
 * Coroutine body that forwards one fixed edit event to the view model's emitEvent.
 */
package com.synerix.android.mvmaker.mveditor.edit

import kotlinx.coroutines.CoroutineScope

class EmitEditEventCoroutine2(
    private val viewModel: EditViewModel,
    private val event: EditEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.emitEvent(event)
    }
}
