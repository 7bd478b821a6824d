package com.synerix.android.mvmaker.mveditor.edit.controller

/**
 * Suspends until the event flow completes or the calling coroutine is cancelled.
 */
suspend fun EditFragment.collectEditState() {
    editModel.snapshotEvents.collect(collector = EditStateCollector(this, 1))
}
