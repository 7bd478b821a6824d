/*
 * Click handler that asks the waiting dialog to open its terms of use, whatever view was clicked.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.view.View

internal class TermUseClickAction(
    private val dialog: RewardWaitingDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.openTermsOfUse()
    }
}
