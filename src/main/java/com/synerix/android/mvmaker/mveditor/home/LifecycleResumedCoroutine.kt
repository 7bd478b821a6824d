/*
 * Collects the home view model's state flow into a StateCollector while the fragment is resumed.
 * repeatOnLifecycle restarts collection on each resume and cancels it when the fragment drops
 * below RESUMED.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector

class LifecycleResumedCoroutine(
    private val fragment: HistoryProjectFragment,
) {
    suspend operator fun invoke() = run()

    suspend fun run() {
        fragment.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
        ) {
            fragment.homeViewModel.stateHolder.stateFlow
                .collect(StateCollector(fragment, 14))
        }
    }
}
