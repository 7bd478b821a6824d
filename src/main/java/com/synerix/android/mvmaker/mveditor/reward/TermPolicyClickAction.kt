/*
 * Click handler that opens the privacy policy through the waiting dialog, whatever view was
 * clicked.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.view.View

internal class TermPolicyClickAction(
    private val dialog: RewardWaitingDialog
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.openPrivacyPolicy()
    }
}
