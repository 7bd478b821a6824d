package com.synerix.android.mvmaker.mveditor.specialevent

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

// Running a CountdownTimer: the promotion countdown (PromotionEvents.countdownFlow) is shown in
// the timer's three fields until it reaches 0 or VIP is granted.

/** Shows the countdown while [owner] is resumed (it restarts on each resume). */
suspend fun CountdownTimer.startCountdown(owner: LifecycleOwner) {
    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        PromotionEvents.countdownFlow(false).collect { updateCountdown(it) }
    }
}

/**
 * Shows the countdown; [onInactive] runs on the timer's root when no promotion is running (no
 * countdown is shown then), [onFinished] when the countdown has run out.
 */
suspend fun CountdownTimer.startCountdown(onFinished: View.() -> Unit, onInactive: View.() -> Unit) {
    if (!PromotionEvents.isPromotionActive()) {
        root.onInactive()
        return
    }
    PromotionEvents.countdownFlow(false).collect { remaining ->
        updateCountdown(remaining)
        if (remaining <= 0L) {
            root.onFinished()
        }
    }
}
