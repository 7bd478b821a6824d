/*
 * Collects uiEvents only while the fragment is resumed, and restarts collection on each resume.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * 在 RESUMED 状态下收集界面事件
 */
suspend fun BasePlayerFragment.repeatOnResumedCollector() {
    // The block is cancelled when the lifecycle drops below RESUMED; this call suspends until the
    // lifecycle is destroyed.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        musicViewModel.uiEvents.collect(PlayerFlowCollector(this@repeatOnResumedCollector, 2))
    }
}
