/*
 * Runs, through ErrorReporter.repeatOnLifecycle at the RESUMED state, a collection of the
 * promotion countdown flow that feeds each value to the given CountdownTimer.
 */
package com.synerix.android.mvmaker.mveditor.reward

import androidx.lifecycle.Lifecycle
import com.synerix.android.mvmaker.mveditor.home.SpecialEventTimeCollector
import com.synerix.android.mvmaker.mveditor.specialevent.CountdownTimer
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents
import reporting.ErrorReporter

/**
 * The function suspends while the repeat call runs, so it must be launched from a coroutine.
 */
suspend fun RewardProFeatureDialog.collectCountdown(specialViewHolder: CountdownTimer) {
    ErrorReporter.repeatOnLifecycle(this, Lifecycle.State.RESUMED) {
        PromotionEvents.countdownFlow(false).collect(
            SpecialEventTimeCollector(specialViewHolder, 1)
        )
    }
}
