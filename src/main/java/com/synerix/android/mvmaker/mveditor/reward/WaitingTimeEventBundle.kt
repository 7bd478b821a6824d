/*
 * Writes 60 minus the whole seconds left on the waiting dialog into a Bundle as time.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.os.Bundle

private class WaitingTimeEventBundle(
    private val dialog: RewardWaitingDialog
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // At 0 ms the value is 60, and -500 also gives 60, because the division truncates toward
        // zero.
        bundle.putString("time", ((60 - dialog.countdownMillis / 1000).toString()))
    }
}
