package com.synerix.android.mvmaker.mveditor.iap.ui

import android.view.View
import kotlin.jvm.functions.Function1

internal class PlanToggleOnClickListener(private val activity: SubscriptionPlanActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Tab true hides the plan and shows the secondary view; the toggle-off listener reverses
        // both.
        activity.onCloseRequested(from = true, slide = true)
        activity.selectTab(true)
        activity.presenter.setPlanVisible(false)
        activity.secondaryPresenter.setViewVisible(true)
    }
}
