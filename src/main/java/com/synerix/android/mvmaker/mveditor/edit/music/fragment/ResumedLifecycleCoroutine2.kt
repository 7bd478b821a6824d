/*
 * A coroutine body that passes the owner, the RESUMED state and an event-collecting block to
 * ErrorReporter.repeatOnLifecycle.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.lifecycle.Lifecycle
import reporting.ErrorReporter
import kotlinx.coroutines.CoroutineScope

internal class ResumedLifecycleCoroutine2(private val owner: AlbumLoadTask) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ErrorReporter.repeatOnLifecycle(owner, Lifecycle.State.RESUMED, ViewModelEventCollectCoroutine(owner))
    }
}
