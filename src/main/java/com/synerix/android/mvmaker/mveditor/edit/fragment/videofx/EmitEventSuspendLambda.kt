package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

/**
 * Suspending, so callers must run this inside a coroutine.
 */
suspend fun VideoFxViewModel.emitEvent(event: VideoFxEvent) {
    this.events.emit(event)
}
