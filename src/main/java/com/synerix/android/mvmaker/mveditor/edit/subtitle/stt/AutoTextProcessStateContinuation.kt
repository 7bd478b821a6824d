/*
 * Collects recognizeState into a StateCollector with no lifecycle gating, returning only if the
 * flow completes.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector

private suspend fun AutoTextProcessFragment.collectRecognizeState() {
    viewModel.recognizeState.collect(StateCollector(this, 9))
}
