package com.synerix.android.mvmaker.mveditor.home

import androidx.lifecycle.Lifecycle
import lifecycle.ErrorReporter

class LifecycleResumeCoroutine(
    private val tabController: HomeTabController
) {
    
    suspend operator fun invoke() {
        // Runs the resumed work once the lifecycle has reached RESUMED
        ErrorReporter.whenStateAtLeast(tabController.activity.lifecycle, Lifecycle.State.RESUMED) {
            // A new HomeResumedCoroutine is built on each run, so no state carries over between
            // runs.
            HomeResumedCoroutine(tabController)()
        }
    }
    
}
