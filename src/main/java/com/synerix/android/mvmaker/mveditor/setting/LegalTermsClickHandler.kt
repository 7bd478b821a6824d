/*
 * Opens the legal terms screen from settings, then passes the event name "ve_1_7_3_setting_legal"
 * to m_2.j0.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.content.Intent
import android.view.View

internal class LegalTermsClickHandler(
    private val activity: SettingActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.startActivity(Intent(activity, LegalTermsActivity::class.java))
        com.google.common.base.m_2.j0("ve_1_7_3_setting_legal")
    }
}
