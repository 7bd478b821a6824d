/*
 * Fills a Bundle with whether an ad was available, as a string, and the dialog's countdown
 * converted to seconds.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.os.Bundle

internal class RewardWaitingTimeEventBundle(
    private val hasAd: Boolean,
    private val dialog: RewardWaitingDialog,
) : (Bundle) -> Unit {

    override fun invoke(b: Bundle) {
        b.putString("type", hasAd.toString())
        b.putString("time", (dialog.countdownMillis / 1000).toString())
    }
}
