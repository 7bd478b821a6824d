/*
 * Opens the feedback screen when the bound view is tapped, then passes the event name
 * "ve_1_7_2_setting_feedback" to m_2.j0.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.content.Intent
import android.view.View
import com.synerix.android.mvmaker.mveditor.rating.FeedbackActivity

internal class FeedbackClickHandler(
    private val activity: SettingActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.startActivity(Intent(activity, FeedbackActivity::class.java))
        com.google.common.base.m_2.j0("ve_1_7_2_setting_feedback")
    }
}
