package com.synerix.android.mvmaker.mveditor.iap.ui

import android.view.View
import kotlin.jvm.functions.Function1

internal class PlanToggleOffClickListener(private val activity: SubscriptionPlanActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Reverses the toggle-on listener: tab false shows the plan and hides the secondary view.
        activity.onCloseRequested(from = false, slide = true)
        activity.selectTab(false)
        activity.presenter.setPlanVisible(true)
        activity.secondaryPresenter.setViewVisible(false)
    }
}
