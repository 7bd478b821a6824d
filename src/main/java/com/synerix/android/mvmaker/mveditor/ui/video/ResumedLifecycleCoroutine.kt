package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs the resumed-state collector while the activity is resumed.
 */
class ResumedLifecycleCoroutine(
    private val activity: AlbumActivity,
) {
    suspend fun run() {
        // The collector is cancelled on leaving RESUMED and restarted on each resume. run suspends
        // until the lifecycle is destroyed.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            activity.collectVideoFlow()
        }
    }
}
