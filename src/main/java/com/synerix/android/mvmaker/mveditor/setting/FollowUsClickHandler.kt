/*
 * Shows the social-items dialog from the settings screen, using the one tag "SocialItemFragment"
 * both to look it up and to show it.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.view.View
import androidx.fragment.app.FragmentManager

internal class FollowUsClickHandler(
    private val activity: SettingActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        val manager: FragmentManager = activity.supportFragmentManager
        // The tag lookup keeps a second tap from adding another copy while one is already
        // attached.
        if (manager.findFragmentByTag("SocialItemFragment") == null) {
            SocialItemFragment().show(manager, "SocialItemFragment")
        }
        com.google.common.base.m_2.j0("ve_1_7_4_setting_followus")
    }
}
