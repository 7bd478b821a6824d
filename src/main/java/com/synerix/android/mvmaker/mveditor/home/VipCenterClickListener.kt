/*
 * For VIP members, dispatches a VipCenter action to the home view model and makes an m_2.l0 call.
 * Other users start the in-app purchase flow, which needs the fragment to have an activity.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import extensions.startIapFlow
import com.synerix.android.mvmaker.base.AppSettings
import com.google.common.base.m_2

internal class VipCenterClickListener(val fragment: CreateProjectFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (AppSettings.isVip()) {
            fragment.homeViewModel.dispatchAction(VipCenter())
            m_2.l0("vip_center_show", HomeTabEventNames.VIP_CENTER_SHOW)
        } else {
            val activity = fragment.activity
            activity?.let { startIapFlow(it, HomeTabEventNames.VIP_CENTER_DIALOG) }
        }
    }
}
