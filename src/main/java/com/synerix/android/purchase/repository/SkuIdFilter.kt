/*
 * Predicate that accepts entitlements whose product_identifier appears in the given SKU id list.
 */
package com.synerix.android.purchase.repository

import com.synerix.android.purchase.data.EntitlementsBean

class SkuIdFilter(private val skuIds: List<String>) : (EntitlementsBean) -> Boolean {
    override fun invoke(it: EntitlementsBean): Boolean {
        return skuIds.contains(it.product_identifier)
    }
}
