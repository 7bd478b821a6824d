/*
 * Suspending block that restarts collection of the board's view-model events each time the
 * fragment resumes and cancels it whenever it leaves the resumed state.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class BoardLifecycleCollector(
    private val fragment: VideoFxBoardFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(flowCoroutineScope: CoroutineScope) {
        // repeatOnLifecycle suspends until the fragment's lifecycle is destroyed, so the calling
        // coroutine stays occupied for that whole time.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, BoardStateCollector(fragment))
    }
}
