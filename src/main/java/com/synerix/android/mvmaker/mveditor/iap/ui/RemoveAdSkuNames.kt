package com.synerix.android.mvmaker.mveditor.iap.ui

import app.iap.sku.IapRemoveAdSkuBean

// The remove-ads offer's plans under the names its purchase button reads (IapRemoveAdActivity.iapData
// holds the IapRemoveAdSkuBean): the promoted lifetime plan while a promotion runs, else the
// promoted yearly plan (as ActionClickListener chooses).

val Lazy<Any?>.promotionSku: String
    get() = (value as IapRemoveAdSkuBean).promoteLifetimeSku

val Lazy<Any?>.defaultSku: String
    get() = (value as IapRemoveAdSkuBean).promoteYearlySku
