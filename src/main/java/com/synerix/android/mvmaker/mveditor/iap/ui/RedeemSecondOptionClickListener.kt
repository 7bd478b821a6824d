/*
 * Calls the redeem activity's onSecondOptionClick on click, ignoring which view was clicked.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.view.View

class RedeemSecondOptionClickListener(
    private val activity: IapRedeemActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onSecondOptionClick()
    }
}
