/*
 * Collects eventFlow while the fragment is resumed, cancels on pause and restarts on each resume.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * 在 RESUMED 状态下收集事件
 */
suspend fun BasePlayerFragment.repeatOnResumedLoop() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        musicViewModel.eventFlow.collect(PlayerFlowCollector(this@repeatOnResumedLoop, 1))
    }
}
