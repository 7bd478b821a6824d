/*
 * Runs a new EditControllerCollectJob each time the activity reaches RESUMED, cancels it below
 * RESUMED, and suspends until the lifecycle is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun PipEffectViewController.runWhenResumed() {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        EditControllerCollectJob(this@runWhenResumed).run()
    }
}
