/*
 * Matches an entitlement when its product_identifier is in the SKU id list, by linear search.
 */
package com.synerix.android.purchase.repository

import com.synerix.android.purchase.data.EntitlementsBean

class SkuIdMatchFilter(private val skuIds: List<String>) : (EntitlementsBean) -> Boolean {
    override fun invoke(bean: EntitlementsBean): Boolean = skuIds.contains(bean.product_identifier)
}
