/*
 * Stores an activity and SKU details; every invocation sends the Bundle and the details to
 * putSkuEventParams.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.os.Bundle
import com.android.billingclient.api.SkuDetails

class EventLambda5(private val activity: BaseIapActivity,
    private val details: SkuDetails) : (Bundle) -> Unit {
  override fun invoke(extraData: Bundle) {
    activity.putSkuEventParams(extraData, details)
  }
}
