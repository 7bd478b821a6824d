/*
 * Logs the list of valid purchases that processPurchases found, through the list's toString.
 */
package com.synerix.android.purchase.billing

import com.android.billingclient.api.Purchase

class ValidPurchasesLog(private val purchaseList: ArrayList<Purchase>) : () -> String {
    override fun invoke(): String {
        return "processPurchases validPurchases=$purchaseList"
    }
}
