/*
 * Runs HomeLoadCoroutine for the controller each time its activity reaches STARTED and cancels it
 * when the activity drops below STARTED. invoke suspends until the lifecycle is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleStartedCollector(private val fragment: HomeTabController) {
    suspend operator fun invoke() {
        val lifecycle = fragment.activity.lifecycle
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            HomeLoadCoroutine(fragment).run()
        }
    }
}
