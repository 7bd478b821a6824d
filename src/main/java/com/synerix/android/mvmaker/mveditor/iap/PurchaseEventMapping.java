/*
 * Builds, once when the class loads, a lookup from PurchaseEvent ordinal to labels 1 to 7 for the
 * product query, purchase restore and in-app-message restore events.
 */
package com.synerix.android.mvmaker.mveditor.iap;

import com.synerix.android.purchase.data.PurchaseEvent;

// Maps PurchaseEvent ordinals to the case labels used by switches over it.
public abstract class PurchaseEventMapping {
    public static final int[] $SwitchMap$com$synerix$android$purchase$data$PurchaseEvent;

    static {
        // Sized to all enum constants, so any ordinal indexes it; constants not set below stay 0,
        // which matches no label.
        int[] mapping = new int[PurchaseEvent.values().length];
        // Each store sits in its own try, so a constant absent at run time (NoSuchFieldError)
        // leaves only its slot at 0 instead of failing class loading.
        try {
            mapping[PurchaseEvent.QueryProductStart.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PurchaseEvent.QueryProductSucc.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PurchaseEvent.QueryProductFail.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PurchaseEvent.RestorePurchaseStart.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PurchaseEvent.RestorePurchaseSucc.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PurchaseEvent.RestorePurchaseFail.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PurchaseEvent.RestoreViaInAppMsg.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$synerix$android$purchase$data$PurchaseEvent = mapping;
    }
}
