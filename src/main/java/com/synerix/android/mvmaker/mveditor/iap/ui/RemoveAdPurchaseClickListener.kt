/*
 * Click handler that starts the remove-ad purchase, choosing the promotion SKU or the default SKU
 * from the activity's iapData.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.view.View
import com.synerix.android.mvmaker.base.AppSettings

internal class RemoveAdPurchaseClickListener(private val activity: IapRemoveAdActivity) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        // The promotion flag is read at click time, so it decides which SKU each purchase starts
        // with.
        if (AppSettings.isPromotionActive()) {
            activity.startPurchase(activity.iapData.promotionSku)
        } else {
            activity.startPurchase(activity.iapData.defaultSku)
        }
    }
}
