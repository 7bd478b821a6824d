package com.synerix.android.mvmaker.mveditor.reward

import androidx.work.impl.constraints.k_2
import com.synerix.android.mvmaker.mveditor.specialevent.CountdownTimer
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents

internal class SpecialEventCollectJob(
    private val dialog: ProFeatureTrialDialog,
    private val specialViewHolder: CountdownTimer
) {
    suspend fun run() {
        // Shared collector class; 5 selects the case that updates this dialog's countdown view
        val collector = k_2(5, specialViewHolder, dialog)
        // Suspends until the flow completes or the enclosing coroutine is cancelled, so run()
        // returns only then.
        PromotionEvents.countdownFlow(useLaunchTime = true).collect(collector)
    }
}
