/*
 * Logs the query's skuIds and the sku type about to be requested.
 */
package com.synerix.android.purchase.billing

class SkuQueryLog(
    private val query: SkuDetailsQuery,
    private val skuType: String,
) : () -> String {
    override fun invoke(): String {
        return "querySkuDetailsAsync for ${query.skuIds}($skuType)"
    }
}
