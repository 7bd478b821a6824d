package com.synerix.android.mvmaker.mveditor.iap

import com.android.billingclient.api.SkuDetails

/** The SKU details the store has answered with so far (VipProductConfig.pendingItems). */
object SkuDetailsCache {
    @JvmStatic
    val skuDetailsList: List<SkuDetails>
        get() = VipProductConfig.pendingItems.filterIsInstance<SkuDetails>()
}
