/*
 * Chooses which promotion fragment the activity shows, building a new instance on each call based
 * on the phase reported by promotionEvents.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.BaseIapFragment
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.IapFormalPromotionFragment
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.IapThirtyOffFragment
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.IapVicePromotionFragment
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionPhase

internal class PromotionFragmentFactory(private val activity: IapCompatActivity) : Function0<BaseIapFragment> {
    override fun invoke(): BaseIapFragment {
        // Only the two promotion-day phases get their own fragments; NewUser, LoyalUser and every
        // other phase fall through to IapThirtyOffFragment.
        return when (activity.promotionEvents.getState()) {
            PromotionPhase.VicePromotionDay -> IapVicePromotionFragment()
            PromotionPhase.FormalPromotionDay -> IapFormalPromotionFragment()
            else -> IapThirtyOffFragment()
        }
    }
}
