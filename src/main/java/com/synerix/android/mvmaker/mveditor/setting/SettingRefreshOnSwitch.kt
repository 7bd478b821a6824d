/*
 * On any Boolean callback, whatever its value, refreshes the settings screen's VIP views and then
 * its subscription plan.
 */
package com.synerix.android.mvmaker.mveditor.setting

internal class SettingRefreshOnSwitch(
    private val activity: SettingActivity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.updateVipViews()
        activity.updateSubscriptionPlan()
    }
}
