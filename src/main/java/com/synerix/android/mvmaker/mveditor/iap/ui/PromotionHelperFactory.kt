/*
 * Creates a PromotionLifecycleObserver tied to the activity and to the clIap view from its
 * binding.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import com.synerix.android.mvmaker.mveditor.iap.promotion.PromotionLifecycleObserver

internal class PromotionHelperFactory(
    private val activity: IapCompatActivity
) : Function0<PromotionLifecycleObserver> {
    override fun invoke(): PromotionLifecycleObserver {
        return PromotionLifecycleObserver(activity, activity.binding.clIap)
    }
}
