/*
 * Counts the waiting dialog's countdownMillis down by one second per tick and feeds each remaining
 * value, then 0, to a StateCollector. The dialog's field is decremented in place, so the
 * waiting-time bundles see the current remainder.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import app.util.CommonUtils

suspend fun RewardWaitingDialog.collectRewardWaitingTask() {
    // Emits the remaining time once per second, then 0 when it has run out.
    flow {
        var remainTimeMs = countdownMillis
        // A start of zero or less skips straight to the final 0.
        if (remainTimeMs > 0L) {
            emit(remainTimeMs)
            delay(1000)
            do {
                // Example: from 2500, emits 2500, 1500 and 500; the field then drops to -500, the
                // loop breaks and 0 is emitted.
                countdownMillis -= 1000
                if (CommonUtils.isLoggable(3)) {
                    val msg = "remainTimeMs=${countdownMillis}"
                    Log.d("RewardWaitingDialog", msg)
                    if (CommonUtils.isLogForwardEnabled) {
                        LogHelper.debug("RewardWaitingDialog", msg)
                    }
                }
                remainTimeMs = countdownMillis
                if (remainTimeMs <= 0L)
                    break
                emit(remainTimeMs)
                delay(1000)
            } while (true)
        }
        emit(0L)
    }.collect(StateCollector(this, 17))
}
