package com.synerix.android.purchase.repository

import com.android.billingclient.api.SkuDetails
import com.synerix.android.purchase.PurchaseAgent

/**
 * The store's details of every product queried so far, one entry per sku (SkuDetailsQuery adds
 * new ones); the purchase screens read prices from it (VipProductConfig.pendingItems).
 */
class ProductRepository {

    @JvmField
    val skuDetails = ArrayList<SkuDetails>()

    /** The user the purchase server knows this install as. */
    fun getUserId(): String = PurchaseAgent.getUserIdManager().getUserId()

    /** Asks the purchase server for the user's entitlements again (the sku repository's refresh). */
    fun refresh() = PurchaseAgent.getSkuRepository().refresh()
}
