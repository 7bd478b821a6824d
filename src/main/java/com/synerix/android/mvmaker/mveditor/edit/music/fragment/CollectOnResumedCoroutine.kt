/*
 * Runs collectMusicFlow only while resumed: collection is cancelled on pause and restarted on
 * resume.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun SoundListFragment.collectOnResumed() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectMusicFlow()
    }
}
