/*
 * Builds a lookup from PromotionPhase ordinal to a case number: 1 for VicePromotionDay, 2 for
 * FormalPromotionDay and 0 for every other phase.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import com.synerix.android.mvmaker.mveditor.specialevent.PromotionPhase;

// Maps PromotionDay ordinals to the case labels used when switching on them.
public abstract class EventPromotionSwitchMap {
    public static final int[] $SwitchMap$com$synerix$android$mvmaker$mveditor$specialevent$PromotionDay;

    static {
        int[] ordinals = new int[PromotionPhase.values().length];
        // Catching NoSuchFieldError lets a constant missing at run time leave its slot at 0
        // instead of failing class initialization.
        try {
            ordinals[PromotionPhase.VicePromotionDay.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PromotionPhase.FormalPromotionDay.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$synerix$android$mvmaker$mveditor$specialevent$PromotionDay = ordinals;
    }
}
