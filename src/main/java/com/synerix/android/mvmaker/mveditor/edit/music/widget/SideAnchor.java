/*
 * Two-value enum, MIDDLE or SIDES; getEntries returns the entries list cached once at class
 * initialization.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.widget;

import timeline.TimelineUtils;

public enum SideAnchor {
    MIDDLE, SIDES;

    private static final kotlin.enums.EnumEntries $ENTRIES = TimelineUtils.enumEntriesOf(values());
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
