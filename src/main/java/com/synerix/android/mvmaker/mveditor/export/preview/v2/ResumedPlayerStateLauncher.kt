/*
 * Feeds the view model's state flow into a MediaPlayerStateObserver built with 0; collection
 * restarts on each resume and is cancelled on pause.
 */
package com.synerix.android.mvmaker.mveditor.export.preview.v2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ResumedPlayerStateLauncher(private val activity: MediaPlayerActivityV2) {

    // Collects the player state only while the activity is resumed
    suspend fun launch() {
        // repeatOnLifecycle suspends until the activity is destroyed, so launch() must run in its
        // own coroutine.
        activity.lifecycle.repeatOnLifecycle(
            Lifecycle.State.RESUMED
        ) {
            // A fresh observer is built on every resume.
            activity.getViewModel().state.collect(
                MediaPlayerStateObserver(
                    activity,
                    0
                )
            )
        }
    }
}
