/*
 * Collects the edit view model's event flow into an EditEventCollector, with that collection
 * handed to repeatOnLifecycle for the activity's lifecycle at the RESUMED state.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.lifecycle.Lifecycle
import lifecycleutil.repeatOnLifecycle

suspend fun ResumedLifecycleCoroutine(editFragment: EditFragment) {
    val activity = editFragment.activity
    repeatOnLifecycle(activity.lifecycle, Lifecycle.State.RESUMED) {
        editFragment.editViewModel.events.flow.collect(
            EditEventCollector(editFragment, 0)
        )
    }
}
