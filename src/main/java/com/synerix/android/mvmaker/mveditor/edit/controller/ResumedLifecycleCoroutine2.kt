/*
 * Hands beat collection to ErrorReporter.repeatOnLifecycle with the activity lifecycle and
 * RESUMED. Each time the block runs, it creates a fresh BeatCollectCoroutine.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.lifecycle.Lifecycle
import reporting.ErrorReporter

suspend fun AudioEditController.awaitResumedLifecycle() {
    ErrorReporter.repeatOnLifecycle(
        activity.lifecycle,
        Lifecycle.State.RESUMED,
        { BeatCollectCoroutine(this@awaitResumedLifecycle).collectBeats() }
    )
}
