/*
 * Gives five BoardIndex constants the case numbers 1 to 5, indexed by ordinal; every other
 * constant keeps 0. Each assignment has its own try, so a constant missing from BoardIndex at run
 * time leaves its slot at 0 instead of failing class initialization.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle;

// Maps each board index to its case number in switch statements
public abstract class BoardIndexSwitchMap {
    public static final int[] WhenMappings = new int[BoardIndex.values().length];

    static {
        try {
            WhenMappings[BoardIndex.COLOR_BOARD_INDEX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            WhenMappings[BoardIndex.TYPEFACE_BOARD_INDEX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            WhenMappings[BoardIndex.ALIGN_BOARD_INDEX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            WhenMappings[BoardIndex.ANIMATION_INDEX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            WhenMappings[BoardIndex.COMPOUND_BOARD_INDEX.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
