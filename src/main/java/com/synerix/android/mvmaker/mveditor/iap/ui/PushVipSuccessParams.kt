package com.synerix.android.mvmaker.mveditor.iap.ui

import android.os.Bundle

/** The push-opened purchase success event's parameters: the bought product under vip_type. */
class PushVipSuccessParams(
    private val activity: IapBaseActivity,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("vip_type", activity.selectedSkuDetails?.sku ?: "")
    }
}
