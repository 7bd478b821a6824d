package com.synerix.android.mvmaker.mveditor.home

import androidx.lifecycle.Lifecycle
import app.coroutines.ErrorReporter

class CollectStateCoroutine(private val fragment: VideoListFragment) {
    suspend fun run() {
        val lifecycle = fragment.lifecycle
        with(fragment) {
            // Bound to the fragment's lifecycle rather than its view lifecycle, targeting the
            // RESUMED state.
            ErrorReporter.repeatOnLifecycle(
                lifecycle,
                Lifecycle.State.RESUMED,
                VideoListResumedTask(fragment)
            )
        }
    }
}
