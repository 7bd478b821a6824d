/*
 * Suspending block that hands the fragment, Lifecycle.State.RESUMED and a new
 * MusicEventCollectCoroutine for that fragment to ErrorReporter.repeatOnLifecycle.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.lifecycle.Lifecycle
import reporting.ErrorReporter
import kotlinx.coroutines.CoroutineScope

class LifecycleCollectCoroutine(private val fragment: LocalMusicFragment2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ErrorReporter.repeatOnLifecycle(fragment, Lifecycle.State.RESUMED, MusicEventCollectCoroutine(fragment))
    }
}
