/*
 * Matches a purchase when purchase.b() equals playStoreBilling.replacedSkus by Kotlin == equality.
 */
package com.synerix.android.purchase.billing

import com.android.billingclient.api.Purchase

class PurchaseSkuFilter(
    private val playStoreBilling: PlayStoreBilling
) : (Purchase) -> Boolean {

    /**
     * replacedSkus is read at each call, so a later change to it changes which purchases match.
     */
    override fun invoke(purchase: Purchase): Boolean =
        purchase.b() == playStoreBilling.replacedSkus
}
