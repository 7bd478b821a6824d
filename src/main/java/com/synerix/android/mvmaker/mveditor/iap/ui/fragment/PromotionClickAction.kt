/*
 * Purchase button handler for IapVicePromotionFragment: it starts a purchase of the fragment's
 * selected SKU, or logs an error if that SKU is blank.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import android.view.View
import app.util.CommonUtils

class PromotionClickAction(
    private val fragment: IapVicePromotionFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (fragment.selectedSku.isBlank()) {
            CommonUtils.logError("IapVicePromotionFragment") { "selected sku is blank" }
        } else {
            fragment.iapActivity?.startPurchase(fragment.selectedSku)
        }
    }
}
