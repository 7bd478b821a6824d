/*
 * Each time the dialog reaches RESUMED, runs a fresh SpecialEventCollectJob that collects the
 * promotion countdown flow. That collection is cancelled whenever the dialog leaves RESUMED, and
 * run stays suspended until the dialog's lifecycle is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.reward

import androidx.lifecycle.Lifecycle
import com.synerix.android.mvmaker.mveditor.specialevent.CountdownTimer
import androidx.lifecycle.repeatOnLifecycle

internal class TrialDialogLifecycleJob(
    private val dialog: ProFeatureTrialDialog,
    private val specialViewHolder: CountdownTimer
) {
    suspend fun run() {
        dialog.repeatOnLifecycle(Lifecycle.State.RESUMED) { SpecialEventCollectJob(dialog, specialViewHolder).run() }
    }
}
