/*
 * A suspend block that shows an EventCreationPopupDialog on the activity's fragment manager under
 * its class-name tag, then passes a fixed event key to a further call; the scope is unused.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.specialevent.EventCreationPopupDialog
import kotlinx.coroutines.CoroutineScope

class EventPopupShowCoroutine(private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EventCreationPopupDialog().show(activity.supportFragmentManager, "EventCreationPopupDialog")
        com.google.common.base.m_2.j0("ve_1_14_social_media_home_popup_show")
    }
}
