/*
 * Forwards a logging Bundle and its fixed SkuDetails to putSkuDetailsParams on the activity given
 * at construction.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.os.Bundle
import com.android.billingclient.api.SkuDetails

/**
 * 调用基类带参数的打点函数
 *
 */
class PlanEventLoggerC(
    private val activity: IapBaseActivity,
    private val details: SkuDetails
) : (Bundle) -> Unit {
    override fun invoke(params: Bundle) {
        activity.putSkuDetailsParams(params, details)
    }
}
