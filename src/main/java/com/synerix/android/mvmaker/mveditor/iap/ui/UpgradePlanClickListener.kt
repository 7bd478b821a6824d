/*
 * Click handler that starts a purchase of the yearly SKU taken from the activity's iapData.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.view.View

internal class UpgradePlanClickListener(private val activity: IapUpgradePromotionActivity) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.startPurchase(activity.getIapData().yearlySku)
    }
}
