/*
 * Declares three playback states and builds their entry list once, from values(), for getEntries
 * to return.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.fragment;

import enums.EnumEntryList;
import ad.TimelineUtils;

public enum PlaybackState {
    Idle, Pause, Resume;

    private static final EnumEntryList ENTRIES = TimelineUtils.entriesOf(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
