/*
 * Runs AutoScrollCoroutine only while the dialog is resumed. repeatOnLifecycle cancels the scroll
 * loop on pause and restarts it, with its initial 6-second delay, on each resume.
 */
package com.synerix.android.mvmaker.mveditor.reward

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleResumeCoroutine(
    private val dialog: RewardWaitingDialog,
) {

    suspend operator fun invoke() {
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            AutoScrollCoroutine(dialog)()
        }
    }

}
