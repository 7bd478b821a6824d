/*
 * Opens this app's Play Store page, built by appending the package name, so a package p gives
 * "…details?id=p", then passes "ve_1_7_1_setting_rateus" to m_2.j0.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.view.View
import com.synerix.android.mvmaker.base.openUrl

internal class RateUsClickHandler(
    private val activity: SettingActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.openUrl("https://play.google.com/store/apps/details?id=" + activity.packageName)
        com.google.common.base.m_2.j0("ve_1_7_1_setting_rateus")
    }
}
