/*
 * Puts the SkuDetails captured at construction into an event Bundle via the activity's
 * putSkuDetails.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.os.Bundle
import com.android.billingclient.api.SkuDetails

internal class SkuDetailsEventBundlerB(private val activity: IapBaseActivity, private val details: SkuDetails) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        activity.putSkuDetails(bundle, details)
    }
}
