/*
 * Two sides, Left and Right, whose entries list is built once at class load and returned by
 * getEntries.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component;

import kotlin.enums.EnumEntries;
import util.TimelineUtils;

public enum ComponentSide {
    Left,
    Right;

    private static final EnumEntries ENTRIES;

    static {
        ENTRIES = TimelineUtils.entriesOf(values());
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
