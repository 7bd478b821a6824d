package app.analytics;

import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;

/**
 * Switch table from {@link EditMenuItem} ordinals to case indexes.
 */
public abstract class EditMenuTypeMapping {
    public static final int[] SWITCH_MAP_EDIT_BTN_ACTION;

    static {
        // The table is sized to the enum so every ordinal has a slot. Unlisted constants stay 0.
        int[] table = new int[EditMenuItem.values().length];
        // Constants missing from the enum at run time are skipped.
        try {
            // Values 1 to 5 are the case labels used by switches on this table.
            table[EditMenuItem.Volume.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[EditMenuItem.Mask.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[EditMenuItem.Filter.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[EditMenuItem.Adjust.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[EditMenuItem.Opacity.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP_EDIT_BTN_ACTION = table;
    }
}
