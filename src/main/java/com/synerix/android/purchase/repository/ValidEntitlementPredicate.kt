/*
 * Accepts an entitlement when any entry in the valid list has the same product_identifier; an
 * empty list accepts none.
 */
package com.synerix.android.purchase.repository

import com.synerix.android.purchase.data.EntitlementsBean

class ValidEntitlementPredicate(private val validList: List<EntitlementsBean>) :
    (EntitlementsBean) -> Boolean {
    override fun invoke(bean: EntitlementsBean): Boolean {
        return validList.any { it.product_identifier == bean.product_identifier }
    }
}
