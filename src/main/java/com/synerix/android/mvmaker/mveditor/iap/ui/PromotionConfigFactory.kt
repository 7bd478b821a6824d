/*
 * Maps the activity's current promotion phase to a PromotionConfig: NewUser gives 5, either
 * promotion-day phase gives 6, LoyalUser gives 2, and any other phase gives 0.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import com.synerix.android.mvmaker.mveditor.specialevent.PromotionPhase
import promotion.PromotionConfig

internal class PromotionConfigFactory(private val activity: IapCompatActivity) : Function0<PromotionConfig> {
    override fun invoke(): PromotionConfig {
        // The phase is read on every invoke, so the config follows phase changes between calls.
        return when (activity.promotionEvents.getState()) {
            PromotionPhase.NewUser -> PromotionConfig(5)
            PromotionPhase.VicePromotionDay, PromotionPhase.FormalPromotionDay ->
                PromotionConfig(6)
            PromotionPhase.LoyalUser -> PromotionConfig(2)
            else -> PromotionConfig(0)
        }
    }
}
