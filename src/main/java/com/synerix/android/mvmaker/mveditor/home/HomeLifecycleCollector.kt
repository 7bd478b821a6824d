package com.synerix.android.mvmaker.mveditor.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class HomeLifecycleCollector(private val fragment: TemplateSublistFragment) {
    suspend fun collect() {
        // Restarts the observer each time the fragment resumes and cancels it when it leaves
        // RESUMED.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ObserveCoroutine(fragment).run()
        }
    }
}
