/*
 * Builds a log line for an acknowledged purchase only when invoke is called, because the class is
 * a () -> String. The line holds purchase.b() and the purchase's acknowledged flag.
 */
package com.synerix.android.purchase.billing

import com.android.billingclient.api.Purchase

class AcknowledgePurchaseLog(private val purchase: Purchase) : () -> String {
    override fun invoke(): String {
        return buildString {
            append("acknowledgePurchasesAsync response is OK. ")
            append(purchase.b())
            append(", isAcknowledged = ")
            // The call passes true as the fallback to optBoolean, so when the "acknowledged" key
            // is missing the log shows true rather than false.
            append(
                purchase.c.optBoolean(
                    "acknowledged",
                    true
                )
            )
        }
    }
}
