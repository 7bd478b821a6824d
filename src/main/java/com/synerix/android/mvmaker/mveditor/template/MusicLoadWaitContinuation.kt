package com.synerix.android.mvmaker.mveditor.template

import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector

/**
 * Collects the view model's events for as long as the caller keeps running.
 */
class MusicLoadWaitContinuation(private val fragment: TemplateEditFragment) {
    suspend fun run() {
        // This returns only when the flow completes or the calling coroutine is cancelled.
        fragment.viewModel.eventHolder.eventFlow.collect(StateCollector(fragment, 18))
    }
}
