/*
 * Builds an array indexed by Lifecycle.Event ordinal that holds 1 for ON_RESUME, 2 for ON_PAUSE, 3
 * for ON_DESTROY, and 0 for every other event.
 */
package com.synerix.android.mvmaker.base.ad;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to the case indexes used by switch statements.
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] ordinals = new int[Lifecycle.Event.values().length];
        // Each entry sits in its own try, so a NoSuchFieldError for one constant leaves the other
        // entries set.
        try {
            ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
