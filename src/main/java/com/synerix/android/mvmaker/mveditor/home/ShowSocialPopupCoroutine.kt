/*
 * Shows EventCreationPopupDialog through the activity's supportFragmentManager, then calls m_2.j0
 * with the popup's show event name.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.specialevent.EventCreationPopupDialog
import com.google.common.base.m_2

class ShowSocialPopupCoroutine(private val activity: HomeActivity) {
    fun run() {
        EventCreationPopupDialog().show(activity.supportFragmentManager, "EventCreationPopupDialog")
        m_2.j0("ve_1_14_social_media_home_popup_show")
    }
}
