/*
 * Collects the dialog's resultFlow into an EventCollector while the dialog is RESUMED, restarting
 * on each resume; invoke suspends until the lifecycle is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.ai

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.mvmaker.base.viewmodel.EventCollector

class MattingLifecycleJob(private val dialog: MattingImageDialog) {
    suspend operator fun invoke() {
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            dialog.resultFlow.collect(EventCollector(dialog, 5))
        }
    }
}
