/*
 * Waits one second, then binds the fragment's album-loading LiveData to an observer that toggles
 * the loading layer's visibility.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import kotlinx.coroutines.delay

suspend fun LocalAlbumFragment.observeLoadingAfterDelay() {
    // If the coroutine is cancelled during this delay, the observer is never registered.
    delay(1000)
    val isVisible = this.viewModel.loadingLocalAlbum

    isVisible.observe(
        viewLifecycleOwner,
        LoadingAlbumVisibilityObserver(this)
    )
}
