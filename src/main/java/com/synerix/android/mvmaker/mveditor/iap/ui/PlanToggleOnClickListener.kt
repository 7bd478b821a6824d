/*
 * Click handler that switches the plan screen on: it updates the VIP state with true, selects the
 * true tab, hides the presenter view and shows the musicModel view.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.view.View

internal class PlanToggleOnClickListener(private val activity: SubscriptionPlanActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.updateVipState(true, true)
        activity.selectTab(true)
        activity.presenter.setViewVisible(false)
        activity.musicModel.setViewVisible(true)
    }
}
