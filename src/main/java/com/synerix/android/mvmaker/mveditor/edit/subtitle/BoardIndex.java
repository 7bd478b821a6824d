/*
 * Names the eight caption editing boards that the caption controller selects and shows by value.
 * ENTRIES is built once from values() when the class loads, and getEntries returns that same
 * object on every call.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle;

import ad.TimelineUtils;

import kotlin.enums.EnumEntries;

public enum BoardIndex {
    KEYBOARD_INDEX,         // 0
    COLOR_BOARD_INDEX,      // 1
    TYPEFACE_BOARD_INDEX,   // 2
    ALIGN_BOARD_INDEX,      // 3
    FINISH_CANCEL_BOARD,    // 4
    FINISH_SAVE_BOARD,      // 5
    ANIMATION_INDEX,        // 6
    COMPOUND_BOARD_INDEX;   // 7

    private static final EnumEntries ENTRIES = TimelineUtils.toEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
