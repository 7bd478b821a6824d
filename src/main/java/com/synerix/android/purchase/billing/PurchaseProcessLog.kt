/*
 * Builds the processPurchases log line from purchase.b() and the purchase's acknowledged flag, in
 * the same shape as AcknowledgePurchaseLog.
 */
package com.synerix.android.purchase.billing

import com.android.billingclient.api.Purchase

class PurchaseProcessLog(private val purchase: Purchase) : () -> String {
    override fun invoke(): String {
        return buildString {
            append("processPurchases , ")
            append(purchase.b())
            append(" isAcknowledged = ")
            // Here too true is the optBoolean fallback, so a purchase with no "acknowledged" key
            // is logged as acknowledged.
            append(
                purchase.c.optBoolean(
                    "acknowledged", true
                )
            )
        }
    }
}
