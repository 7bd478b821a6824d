/*
 * Feeds the view model's events flow, rather than its state, into a MediaPlayerStateObserver built
 * with 1, while the activity is resumed.
 */
package com.synerix.android.mvmaker.mveditor.export.preview.v2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ResumedProgressCollectorLauncher(private val activity: MediaPlayerActivityV2) {

    /**
     * Suspends until destruction, like the state launcher.
     */
    suspend fun launch() {
        activity.lifecycle.repeatOnLifecycle(
            Lifecycle.State.RESUMED
        ) {
            activity.getViewModel().events.collect(MediaPlayerStateObserver(activity, 1))
        }
    }

}
