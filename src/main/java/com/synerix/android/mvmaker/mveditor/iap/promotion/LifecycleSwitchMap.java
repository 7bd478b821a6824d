/*
 * Lookup table indexed by Lifecycle.Event ordinal, where ON_DESTROY maps to 1 and every other
 * event stays 0, so callers test a single int.
 */
package com.synerix.android.mvmaker.mveditor.iap.promotion;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to the cases handled by PromotionLifecycleObserver.
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] is = new int[Lifecycle.Event.values().length];
        try {
            is[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = is;
    }
}
