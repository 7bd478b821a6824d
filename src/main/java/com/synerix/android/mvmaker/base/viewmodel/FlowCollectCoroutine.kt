package com.synerix.android.mvmaker.base.viewmodel

/**
 * Cancelling the calling coroutine is the only way to stop this collection.
 */
suspend fun BaseViewModel<*, *, *>.collectSharedEffect() {
    // The shared flow never completes, so this suspends for as long as the collector runs.
    sharedEffect.collect(ViewModelCollector(this, 0))
}
