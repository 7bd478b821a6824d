/*
 * Refreshes only the settings screen's subscription plan, whatever Boolean value the callback
 * delivers.
 */
package com.synerix.android.mvmaker.mveditor.setting

internal class SettingUpdateCallback(
    private val activity: SettingActivity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.updateSubscriptionPlan()
    }
}
