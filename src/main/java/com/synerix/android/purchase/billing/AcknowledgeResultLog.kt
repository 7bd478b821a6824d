/*
 * Turns the acknowledge response into a log line on invoke, using only the b member of the given
 * g_2.
 */
package com.synerix.android.purchase.billing

import m3.g_2

class AcknowledgeResultLog(private val billingResult: g_2) : () -> String {
    override fun invoke(): String {
        return "acknowledgePurchasesAsync response is ${billingResult.b}"
    }
}
