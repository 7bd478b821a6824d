/*
 * Logs the fetched SkuDetails list together with the sku type it was requested for.
 */
package com.synerix.android.purchase.billing

import com.android.billingclient.api.SkuDetails

class SkuDetailsLog(private val skuDetailsList: MutableList<SkuDetails>, private val skuType: String) : () -> String {
    override fun invoke(): String {
        return "Get sku details:${skuDetailsList}($skuType)"
    }
}
