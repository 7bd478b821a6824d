/*
 * Runs LifecycleExt.repeatWhileAtLeast while the lifecycle is at least RESUMED, passing an
 * ErrorReporter built from the controller and null.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.lifecycle.Lifecycle
import lifecycleext.LifecycleExt

class LifecycleResumedCollector(
    private val lifecycle: Lifecycle,
    private val controller: ResumeAwareController
) {
    suspend fun run() {
        LifecycleExt.repeatWhileAtLeast(lifecycle, Lifecycle.State.RESUMED, ErrorReporter(controller, null))
    }
}
