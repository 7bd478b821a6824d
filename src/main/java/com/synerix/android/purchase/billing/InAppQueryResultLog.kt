/*
 * Builds the log text for the in-app purchase query callback, putting in the result and the
 * purchase list through their toString. SubQueryResultLog is the matching subscription version.
 */
package com.synerix.android.purchase.billing

import com.android.billingclient.api.Purchase
import m3.g_2

class InAppQueryResultLog(
    private val result: g_2,
    private val purchases: MutableList<Purchase>
) : () -> String {

    override fun invoke(): String {
        return "onQueryPurchasesResponse, inapp, result: $result, purchases: $purchases"
    }
}
