/*
 * Finishes the redeem activity when the view is clicked, whichever view it is.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.view.View

class RedeemCloseClickListener(
    private val activity: IapRedeemActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
