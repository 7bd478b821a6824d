/*
 * Emits the given flag into the view model's search event source; callable only from a coroutine.
 */
package com.synerix.android.mvmaker.mveditor.home

internal suspend fun HomeViewModel.postSearchEvent(event: Boolean) {
    searchEventSource.emit(event)
}
