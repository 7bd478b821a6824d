/*
 * Waits delayMillis only when it is positive, then emits the event to homeEventSource; zero or
 * negative delays emit at once.
 */
package com.synerix.android.mvmaker.mveditor.home

import kotlinx.coroutines.delay

suspend fun HomeViewModel.delayedSend(delayMillis: Long, event: HomeEvent) {
    if (delayMillis > 0L) delay(delayMillis)
    homeEventSource.emit(event)
}
