/*
 * Calls startIapFlow with SettingAnalyticsAction.iapBannerAction only when AppSettings.isVipActive
 * is false, so taps by VIP users do nothing.
 */
package com.synerix.android.mvmaker.mveditor.setting

import com.synerix.android.mvmaker.base.AppSettings
import extensions.startIapFlow

class ProUpgradeClickAction(private val activity: SettingActivity) : (android.view.View) -> Unit {
    override fun invoke(v: android.view.View) {
        if (!AppSettings.isVipActive) {
            startIapFlow(activity, SettingAnalyticsAction.iapBannerAction)
        }
    }
}
