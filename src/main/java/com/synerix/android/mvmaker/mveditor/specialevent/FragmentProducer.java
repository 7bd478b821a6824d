/*
 * Maps PromotionPhase ordinals to case numbers for switch statements: NewUser to 1,
 * FormalPromotionDay to 2, LoyalUser to 3, and every other phase to 0.
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

// Ordinal lookup table used by switches over PromotionPhase.
public abstract class FragmentProducer {
    public static final int[] $SwitchMap$com$synerix$android$mvmaker$mveditor$specialevent$PromotionPhase;

    static {
        int[] iArr = new int[PromotionPhase.values().length];
        // A constant missing from the enum at run time throws NoSuchFieldError. Catching it leaves
        // that slot at 0, so class loading still succeeds.
        try {
            iArr[PromotionPhase.NewUser.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PromotionPhase.FormalPromotionDay.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PromotionPhase.LoyalUser.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$synerix$android$mvmaker$mveditor$specialevent$PromotionPhase = iArr;
    }
}
