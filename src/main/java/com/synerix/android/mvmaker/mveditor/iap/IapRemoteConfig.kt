package com.synerix.android.mvmaker.mveditor.iap

import app.iap.sku.IapSpecialOfferSkuBean

/** The launch paywall's products and its offer mode (IapOfferFlags). */
object IapRemoteConfig {
    /** The plans the launch paywall sells (the special-offer catalogue of this region). */
    @JvmStatic fun launchSkuBean(): IapSpecialOfferSkuBean = VipProductConfig.getBundleProduct()

    @JvmStatic fun isLaunchLifetimeOffer(): Boolean = IapOfferFlags.isLifetimeOfferEnabled()

    @JvmStatic fun isLaunchMonthlyOffer(): Boolean = IapOfferFlags.isMonthlyOfferEnabled()
}
