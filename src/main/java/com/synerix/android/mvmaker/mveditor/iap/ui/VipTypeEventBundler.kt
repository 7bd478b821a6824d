/*
 * Records the result of e() on the selected SKU details under "vip_type".
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.os.Bundle

internal class VipTypeEventBundler(private val activity: IapBaseActivity) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        // With no selected SKU details, the value put is null.
        bundle.putString("vip_type", activity.selectedSkuDetails?.e())
    }
}
