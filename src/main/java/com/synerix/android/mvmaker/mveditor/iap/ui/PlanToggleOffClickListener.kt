/*
 * Click handler that switches the plan screen off: it updates the VIP state with false, selects
 * the false tab, shows the presenter view and hides the musicModel view.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.view.View

internal class PlanToggleOffClickListener(private val activity: SubscriptionPlanActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.updateVipState(false, true)
        activity.selectTab(false)
        activity.presenter.setViewVisible(true)
        activity.musicModel.setViewVisible(false)
    }
}
