/*
 * Opens the redeem code dialog from the settings screen.
 */
package com.synerix.android.mvmaker.mveditor.setting

import com.google.common.base.m_2

class RedeemCodeDialogClickAction(private val activity: SettingActivity) : (android.view.View) -> Unit {
    override fun invoke(v: android.view.View) {
        val fragmentManager = activity.supportFragmentManager
        // Using the same tag for lookup and show stops repeated taps from stacking a second
        // dialog; m_2.j0 is called only when a new one is shown.
        if (fragmentManager.findFragmentByTag("RedeemCodeFragment") == null) {
            RedeemCodeFragment().show(fragmentManager, "RedeemCodeFragment")
            m_2.j0("ve_1_7_9_setting_redeem_code_tap")
        }
    }
}
