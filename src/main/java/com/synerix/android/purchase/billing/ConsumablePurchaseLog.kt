/*
 * Logs one purchase visited in the consumable-handling loop, relying on Purchase's toString for
 * the details.
 */
package com.synerix.android.purchase.billing

import com.android.billingclient.api.Purchase

class ConsumablePurchaseLog(private val purchase: Purchase) : () -> String {
    override fun invoke(): String {
        return "handleConsumablePurchasesAsync foreach it is $purchase"
    }
}
