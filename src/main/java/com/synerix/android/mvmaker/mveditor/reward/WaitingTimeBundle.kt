/*
 * Writes 60 minus the whole seconds left on the waiting dialog into a Bundle as time, so 45000 ms
 * left gives 15.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.os.Bundle

private class WaitingTimeBundle(
    private val dialog: RewardWaitingDialog
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("time", ((60 - dialog.countdownMillis / 1000).toString()))
    }
}
