/*
 * On click, chooses which SKU to buy: the lifetime offer is checked first, then monthly, and
 * otherwise the free-trial or regular SKU depending on isFreeTrialSelected.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.view.View

class PlanClickHandler(private val activity: IapItemV1Activity) : (View) -> Unit {
  override fun invoke(it: View) {
    // If both offer flags are set, lifetime wins because it is tested first.
    if (activity.isLifetimeOffer) {
      activity.startPurchase(activity.iapConfig.lifetimeSku)
    } else if (activity.isMonthlyOffer) {
      activity.startPurchase(activity.iapConfig.monthlySku)
    } else {
      activity.startPurchase(
          if (activity.isFreeTrialSelected) activity.iapConfig.freeTrialSku else activity.iapConfig
              .regularSku)
    }
  }
}
