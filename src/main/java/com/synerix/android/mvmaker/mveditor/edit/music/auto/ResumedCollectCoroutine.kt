package com.synerix.android.mvmaker.mveditor.edit.music.auto

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs collectSearchResults each time the panel reaches RESUMED and cancels it when the panel
 * drops below RESUMED.
 */
internal suspend fun AutoMusicPanelFragment.ObserveSearchResults() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectSearchResults()
    }
}
