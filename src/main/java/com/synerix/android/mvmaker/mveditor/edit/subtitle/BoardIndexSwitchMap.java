package com.synerix.android.mvmaker.mveditor.edit.subtitle;

// Maps each board index to its case number in switch statements
public abstract class BoardIndexSwitchMap {
    /**
     * The array is indexed by ordinal. Each assignment has its own guard, so a missing constant
     * leaves only its own slot at 0, and 0 is also the value for constants not listed.
     */
    public static final int[] WhenMappings = new int[CaptionBoardIndex.values().length];

    static {
        try {
            WhenMappings[CaptionBoardIndex.COLOR_BOARD_INDEX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            WhenMappings[CaptionBoardIndex.TYPEFACE_BOARD_INDEX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            WhenMappings[CaptionBoardIndex.ALIGN_BOARD_INDEX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            WhenMappings[CaptionBoardIndex.ANIMATION_INDEX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            WhenMappings[CaptionBoardIndex.COMPOUND_BOARD_INDEX.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
