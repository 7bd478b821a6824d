/*
 * While the activity is at least CREATED, collects the template view model's event flow into a
 * StateCollector bound to this controller. The call suspends until the lifecycle is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.template

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector

suspend fun TemplateEditViewController.observeLifecycle() {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        templateViewModel.eventFlow.collect(
            StateCollector(
                this@observeLifecycle,
                19
            )
        )
    }
}
