/*
 * Builds three ordinal lookup tables once, at class load. TransitionType Transition and Range map
 * to 1 and 2, Lifecycle.Event ON_RESUME, ON_PAUSE and ON_START map to 1 to 3, and MenuAction
 * Canvas and Crop map to 1 and 2. Every other constant reads 0, as does any listed constant whose
 * field fails to resolve, since each store swallows its own NoSuchFieldError.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import androidx.lifecycle.Lifecycle;
import com.synerix.android.mvmaker.mveditor.edit.menu.MenuAction;
import app.timeline.TransitionType;

// Ordinal-to-case tables for enum switches.
public abstract class EditSwitchMappings {
    /**
     * Indexed by TransitionType.ordinal(); for example Range reads 2.
     */
    public static final int[] editPanelOrdinals;
    public static final int[] lifecycleEventOrdinals;
    public static final int[] menuActionOrdinals;

    static {
        int[] panelOrdinals = new int[TransitionType.values().length];
        try {
            panelOrdinals[TransitionType.Transition.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            panelOrdinals[TransitionType.Range.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        editPanelOrdinals = panelOrdinals;
        // Lifecycle.Event comes from the androidx library, so the table is sized from the enum as
        // loaded; events such as ON_CREATE or ON_STOP read 0.
        int[] eventOrdinals = new int[Lifecycle.Event.values().length];
        try {
            eventOrdinals[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[Lifecycle.Event.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        lifecycleEventOrdinals = eventOrdinals;
        int[] actionOrdinals = new int[MenuAction.values().length];
        try {
            actionOrdinals[MenuAction.Canvas.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.Crop.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        menuActionOrdinals = actionOrdinals;
    }
}
