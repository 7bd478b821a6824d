/*
 * Adds the activity's primarySkuDetails to an event Bundle by passing both to
 * IapDiscountActivity.putSkuDetails.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.os.Bundle

internal class DiscountEventBundler(private val activity: IapDiscountActivity) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        activity.putSkuDetails(bundle, activity.primarySkuDetails)
    }
}
