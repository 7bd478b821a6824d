/*
 * Logs how many purchases onPurchasesUpdated received, followed by the list itself.
 */
package com.synerix.android.purchase.billing

import com.android.billingclient.api.Purchase

class PurchasesUpdatedLog(
    private val purchases: List<Purchase>
) : () -> String {

    override fun invoke(): String {
        return "onPurchasesUpdated: ${purchases.size}, $purchases."
    }
}
