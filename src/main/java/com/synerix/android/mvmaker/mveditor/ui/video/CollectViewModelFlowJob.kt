/*
 * Suspends while collecting the album view model's events, handing each one to a StateCollector.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector

class CollectViewModelFlowJob(private val fragment: VideoFragment) {
    suspend fun run() {
        fragment.albumViewModel.events
            .collect(StateCollector(fragment, 24))
    }
}
