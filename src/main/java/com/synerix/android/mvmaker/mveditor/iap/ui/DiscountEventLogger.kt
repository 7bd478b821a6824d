/*
 * Writes the activity's primarySkuDetails into an event Bundle through
 * IapDiscountActivity.putSkuDetails, adding nothing else itself.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.os.Bundle

internal class DiscountEventLogger(private val activity: IapDiscountActivity) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        activity.putSkuDetails(bundle, activity.primarySkuDetails)
    }
}
