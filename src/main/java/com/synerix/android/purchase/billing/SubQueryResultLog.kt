/*
 * Builds the log text for the subscription purchase query callback, putting in the result and the
 * purchase list through their toString.
 */
package com.synerix.android.purchase.billing

import com.android.billingclient.api.Purchase
import m3.g_2

class SubQueryResultLog(
    private val result: g_2,
    private val purchases: MutableList<Purchase>
) : () -> String {

    override fun invoke(): String {
        return "onQueryPurchasesResponse, sub, result: $result, purchases: $purchases"
    }
}
