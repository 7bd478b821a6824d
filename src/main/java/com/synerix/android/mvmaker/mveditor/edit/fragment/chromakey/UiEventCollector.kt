/*
 * Coroutine body that emits one fixed ChromaKeyState into the view model's events, within whatever
 * scope launches it.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey

import kotlinx.coroutines.CoroutineScope

internal class UiEventCollector(
    private val viewModel: ChromaViewModel,
    private val uiEvent: ChromaKeyState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.events.emit(this.uiEvent)
    }
}
