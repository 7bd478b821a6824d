/*
 * Formats a failed consumable-handling log line from the b member of the given g_2.
 */
package com.synerix.android.purchase.billing

import m3.g_2

class ConsumableFailLog(private val billingResult: g_2) : () -> String {
    override fun invoke(): String {
        return "handleConsumablePurchasesAsync fail:${billingResult.b}"
    }
}
