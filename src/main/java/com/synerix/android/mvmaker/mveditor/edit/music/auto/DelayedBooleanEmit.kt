package com.synerix.android.mvmaker.mveditor.edit.music.auto

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits [delayMs], then reports [value] on the view model's play-state flow (playStateChanged).
 * The last argument, a continuation slot, is unused.
 */
class DelayedBooleanEmit(
    private val delayMs: Long,
    private val viewModel: SearchAutoMusicViewModel,
    private val value: Boolean,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        viewModel.playStateChanged.emit(value)
    }
}
