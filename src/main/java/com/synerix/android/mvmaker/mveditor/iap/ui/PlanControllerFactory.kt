/*
 * Builds a new SubscriptionPlanController on each call from the activity, its binding and a fixed
 * true flag.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui


internal class PlanControllerFactory(private val activity: SubscriptionPlanActivity) : Function0<SubscriptionPlanController> {
    override fun invoke(): SubscriptionPlanController {
        return SubscriptionPlanController(activity, activity.binding, true)
    }
}
