/*
 * Hands an SKU details query to the billing manager to run or defer; does nothing while the
 * manager is null.
 */
package com.synerix.android.purchase

import com.synerix.android.purchase.billing.SkuDetailsQuery

class QuerySkuDetailsAction(private val skuDetailsQuery: SkuDetailsQuery) : () -> Unit {
    override fun invoke() {
        PurchaseAgent.billingManager?.runOrDefer(skuDetailsQuery)
    }
}
