/*
 * Builds a table indexed by Lifecycle.Event ordinal in which ON_START maps to 1 and every other
 * event stays 0.
 */
package com.synerix.android.mvmaker.mveditor.edit;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
    public static final int[] SWITCH_MAP;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        SWITCH_MAP = map;
    }
}
