/*
 * When invoked, builds a log line listing the given SKU ids.
 */
package com.synerix.android.purchase.repository

class RemoveSkuLogMessage(private val skuIds: List<String>) : () -> String {
    override fun invoke(): String {
        return "removeEntitlementViaSkuId: $skuIds"
    }
}
