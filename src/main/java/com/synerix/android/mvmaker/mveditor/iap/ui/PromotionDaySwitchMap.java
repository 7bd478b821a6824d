/*
 * Maps PromotionPhase ordinals to case numbers: VicePromotionDay is 1, FormalPromotionDay is 2,
 * and every other phase is 0.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui;

import com.synerix.android.mvmaker.mveditor.specialevent.PromotionPhase;

public abstract class PromotionDaySwitchMap {
    public static final int[] $SwitchMap$com$synerix$android$mvmaker$mveditor$specialevent$PromotionPhase;

    static {
        int[] is = new int[PromotionPhase.values().length];
        try {
            is[PromotionPhase.VicePromotionDay.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each entry sits in its own try, so a phase missing at run time only leaves its slot at 0
        // instead of failing class initialization.
        try {
            is[PromotionPhase.FormalPromotionDay.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$synerix$android$mvmaker$mveditor$specialevent$PromotionPhase = is;
    }
}
