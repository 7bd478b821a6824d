package com.synerix.android.mvmaker.mveditor.edit.music.auto

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Keeps the panel's loading state up for [delayMs] more, then starts observing the lists
 * (AutoMusicPanelFragment.observeLiveData). The last argument, a continuation slot, is unused.
 */
class DelayedRefresh(
    private val delayMs: Long,
    private val fragment: AutoMusicPanelFragment,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        fragment.observeLiveData()
    }
}
