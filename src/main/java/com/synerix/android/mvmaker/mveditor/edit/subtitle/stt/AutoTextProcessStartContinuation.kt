/*
 * Collects recognizeState into a StateCollector only while the view lifecycle is at least STARTED,
 * restarting on each return to STARTED.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector

internal suspend fun AutoTextProcessFragment.startCollectingRecognizeState() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.recognizeState.collect(StateCollector(this@startCollectingRecognizeState, 9))
    }
}
