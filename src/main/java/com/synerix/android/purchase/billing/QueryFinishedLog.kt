/*
 * Logs the details of the SkuDetailsQuery once the whole query is reported finished.
 */
package com.synerix.android.purchase.billing

class QueryFinishedLog(private val query: SkuDetailsQuery) : () -> String {
    override fun invoke(): String {
        return "all purchase query finished\n${query.details}"
    }
}
