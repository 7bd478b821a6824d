/*
 * Ignores the Boolean it receives and refreshes the settings screen's VIP views first, then its
 * subscription plan.
 */
package com.synerix.android.mvmaker.mveditor.setting

internal class SettingRefreshOnToggle(
    private val activity: SettingActivity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.updateVipViews()
        activity.updateSubscriptionPlan()
    }
}
