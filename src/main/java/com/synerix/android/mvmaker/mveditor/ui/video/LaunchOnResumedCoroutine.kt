/*
 * Restarts the album activity's event-flow collection on every resume and cancels it when paused;
 * invoke suspends until the lifecycle is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LaunchOnResumedCoroutine(private val activity: AlbumActivity) {
    suspend operator fun invoke() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            observeEventFlowCoroutine(activity)
        }
    }

}
