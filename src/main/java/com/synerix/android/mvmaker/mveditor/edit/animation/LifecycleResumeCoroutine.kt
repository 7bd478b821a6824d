/*
 * Runs EditStateCollector each time the activity reaches RESUMED, cancels it when the activity
 * drops below that state, and restarts it on the next resume.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleResumeCoroutine(
    private val guideController: EditGuideController
) {

    suspend fun run() {
        guideController.activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            EditStateCollector(guideController).collectEvents()
        }
    }
}
