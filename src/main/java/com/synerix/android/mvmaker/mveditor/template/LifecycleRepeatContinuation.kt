/*
 * Each time the fragment reaches RESUMED, collects view-model events through
 * MusicLoadWaitContinuation, and cancels the collection when it drops below RESUMED.
 */
package com.synerix.android.mvmaker.mveditor.template

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private class LifecycleRepeatContinuation(private val fragment: TemplateEditFragment) {
    suspend fun run() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            MusicLoadWaitContinuation(fragment).run()
        }
    }
}
