/*
 * Handles a purchase result by refreshing the SKU repository only when it succeeded; INSTANCE is a
 * single shared instance for callers to reuse.
 */
package com.synerix.android.mvmaker.mveditor.export

import com.android.billingclient.api.Purchase
import com.synerix.android.purchase.PurchaseAgent

class PurchaseCallback : (Boolean, Purchase) -> Unit {
    override fun invoke(success: Boolean, purchase: Purchase) {
        if (success) PurchaseAgent.getSkuRepository().refresh()
    }

    companion object {
        @JvmField
        val INSTANCE = PurchaseCallback()
    }
}
