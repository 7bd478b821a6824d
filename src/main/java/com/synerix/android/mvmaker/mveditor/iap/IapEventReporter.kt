/*
 * Acts as a callback over entitlement lists. Once AppPrefs holds iap_pay_success as true, it
 * passes a convert or cancel event name to m_2.l0 for each valid, non-trial entitlement whose
 * payment_state is 1 or -1. Per-product flags in AppPrefs, set before each call, limit every
 * product to one convert and one cancel event.
 */
package com.synerix.android.mvmaker.mveditor.iap

import android.util.Log
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.purchase.data.EntitlementsBean
import com.google.common.base.m_2

object IapEventReporter : (List<EntitlementsBean>) -> Unit {

    override fun invoke(beanList: List<EntitlementsBean>) {
        // An empty list or a missing success flag exits before anything is logged.
        if (beanList.isEmpty() || !AppPrefs.getBoolean("iap_pay_success", false)) {
            return
        }
        for (entitlementsBean in beanList) {
            if (CommonUtils.isLoggable(4)) {
                val msg = "method->reportIapEvent entitlementsBean: $entitlementsBean"
                Log.i("IapManager", msg)
                if (CommonUtils.logToFile) {
                    LogHelper.writeLog("IapManager", msg)
                }
            }
            if (entitlementsBean.isValid) {
                if (entitlementsBean.is_in_trial_period()) {
                    continue
                }
                // A null product_identifier gives the keys _convert and _cancel, which all such
                // entitlements share; for example, vip_year yields vip_year_convert.
                val productId = entitlementsBean.product_identifier.orEmpty()
                val key = productId + "_convert"
                val key2 = productId + "_cancel"
                // Each conversion or cancellation is reported only once per product
                if (entitlementsBean.payment_state == 1 && !AppPrefs.getBoolean(key, false)) {
                    AppPrefs.putBoolean(key, true)
                    m_2.l0("iap_store_sub_convert") {
                        VipProductConfig.putEntitlementParams(it, entitlementsBean)
                    }
                } else if (entitlementsBean.payment_state == -1 && !AppPrefs.getBoolean(key2, false)) {
                    AppPrefs.putBoolean(key2, true)
                    m_2.l0("iap_store_sub_cancel") {
                        VipProductConfig.putEntitlementParams(it, entitlementsBean)
                    }
                }
            }
        }
    }
}
