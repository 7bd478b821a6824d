/*
 * Restarts StartedFlowCollector each time the activity reaches STARTED and cancels it below
 * STARTED; run returns only once the lifecycle is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class StartedLifecycleCoroutine(
    private val activity: AlbumActivity,
) {
    suspend fun run() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StartedFlowCollector(activity).run()
        }
    }
}
