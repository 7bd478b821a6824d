/*
 * Logs a handled consumable purchase as purchase.b() followed by the orderId read from purchase.c.
 */
package com.synerix.android.purchase.billing

import android.text.TextUtils
import com.android.billingclient.api.Purchase

class ConsumableOrderLog(private val purchase: Purchase) : () -> String {
    override fun invoke(): String {
        val orderId = purchase.c.optString("orderId")
        // TextUtils.isEmpty treats both null and "" as empty, so a missing order id prints as
        // OK[x](null) rather than as empty parentheses.
        return "handleConsumablePurchasesAsync OK[${purchase.b()}](${if (TextUtils.isEmpty(orderId)) null else orderId})"
    }
}
