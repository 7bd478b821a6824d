/*
 * Collects the dialog's reward waiting task each time its lifecycle reaches RESUMED and cancels it
 * when the lifecycle drops below that. It suspends until the lifecycle is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.reward

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class RewardWaitingLifecycleJob(private val dialog: RewardWaitingDialog) {
    suspend fun run() {
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { dialog.collectRewardWaitingTask() }
    }
}
