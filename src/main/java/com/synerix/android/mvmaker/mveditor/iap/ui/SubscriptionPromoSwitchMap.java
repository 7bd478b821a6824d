/*
 * Lookup from PromotionPhase ordinal to case number for the subscription screen: NewUser is 1,
 * VicePromotionDay 2, FormalPromotionDay 3 and LoyalUser 4. The array is sized to all phases, so
 * any other phase reads 0.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui;

import com.synerix.android.mvmaker.mveditor.specialevent.PromotionPhase;

public abstract class SubscriptionPromoSwitchMap {
    public static final int[] $SwitchMap$com$synerix$android$mvmaker$mveditor$specialevent$PromotionPhase;

    static {
        int[] is = new int[PromotionPhase.values().length];
        // If a constant is absent at run time, the NoSuchFieldError is swallowed and its slot
        // stays 0.
        try {
            is[PromotionPhase.NewUser.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromotionPhase.VicePromotionDay.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromotionPhase.FormalPromotionDay.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromotionPhase.LoyalUser.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$synerix$android$mvmaker$mveditor$specialevent$PromotionPhase = is;
    }
}
