/*
 * Logs a purchase exported from onPurchasesUpdated through its toString.
 */
package com.synerix.android.purchase.billing

import com.android.billingclient.api.Purchase

class PurchaseExportLog(private val purchase: Purchase) : () -> String {
    override fun invoke(): String {
        return "onPurchasesUpdated: export purchase, $purchase"
    }
}
