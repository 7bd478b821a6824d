/*
 * Waits delayMs when positive, then emits value on uiEventFlow; zero skips waiting.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import kotlinx.coroutines.delay

suspend fun emitDelayed(delayMs: Long, viewModel: MusicViewModel, value: Boolean) {
    if (delayMs > 0L) delay(delayMs)
    viewModel.uiEventFlow.emit(value)
}
