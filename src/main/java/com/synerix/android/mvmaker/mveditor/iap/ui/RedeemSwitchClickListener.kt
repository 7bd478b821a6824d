/*
 * On click, starts a purchase of the yearly SKU when the activity is the yearly variant, otherwise
 * the monthly SKU.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.view.View

class RedeemSwitchClickListener(
    private val activity: IapRedeemActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startPurchase(
            if (activity.isYearlyVariant) activity.iapConfig.yearlySku else activity.iapConfig.monthlySku
        )
    }
}
