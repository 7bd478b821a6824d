/*
 * Tries to start the main activity from the launch screen and retries when startActivity or finish
 * throws. It suspends for 20 ms between tries and reports to ErrorReporter either the delay a
 * later success needed or a final failure.
 */
package com.synerix.android.mvmaker.mveditor

import android.content.Intent
import kotlinx.coroutines.delay
import report.ErrorReporter

suspend fun LaunchActivity.startMainActivityWithRetry(intent: Intent) {
    var failureCount = 0
    while (true) {
        try {
            startActivity(intent)
            finish()
            if (failureCount > 0) {
                // When the start succeeds after failures, the report gives the total wait. For
                // example, 3 failures give "delay 60ms".
                ErrorReporter.reportException(
                    RuntimeException("delay ${failureCount * 20}ms to fix the splash exception")
                )
            }
            break
        } catch (e: Throwable) {
            // At most 20 retries are allowed, so there are 21 attempts and up to 400 ms of delay.
            // After the last failure the activity still finishes, without starting the main
            // screen.
            if (failureCount < 20) {
                failureCount++
                delay(20)
            } else {
                ErrorReporter.reportException(RuntimeException("a splash exception occurred"))
                finish()
                break
            }
        }
    }
}
