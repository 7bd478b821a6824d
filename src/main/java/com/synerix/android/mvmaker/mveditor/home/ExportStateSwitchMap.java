/*
 * Maps ProjectKind ordinals to switch case indexes: EXPORTED gives 1, EMPTY gives 2, and any other
 * constant gives 0.
 */
package com.synerix.android.mvmaker.mveditor.home;

import app.project.ProjectKind;

public abstract class ExportStateSwitchMap {
    // Maps each ExportState ordinal to its switch case index.
    public static final int[] $SwitchMap$export$ExportState;

    static {
        final int[] ordinals = new int[ProjectKind.values().length];
        // If that constant is absent at run time, the NoSuchFieldError is caught and its slot
        // stays 0.
        try {
            ordinals[ProjectKind.EXPORTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProjectKind.EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$export$ExportState = ordinals;
    }
}
