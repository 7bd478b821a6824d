/*
 * Produces the billing result's b property as a message string.
 */
package com.synerix.android.purchase.billing

import m3.g_2

private class BillingResultMessage(private val billingResult: g_2) : () -> String {
    override fun invoke(): String = billingResult.b
}
