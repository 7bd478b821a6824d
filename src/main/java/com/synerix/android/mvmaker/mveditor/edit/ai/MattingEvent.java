/*
 * The outcomes a matting run can report: idle, cancelled, failed or succeeded. ENTRIES caches the
 * constants as an EnumEntries list.
 */
package com.synerix.android.mvmaker.mveditor.edit.ai;

import kotlin.enums.EnumEntries;
import ad.TimelineUtils;

public enum MattingEvent {

    IdleEvent,

    CancelEvent,

    FailEvent,

    SuccessEvent;

    private static final EnumEntries ENTRIES;

    static {
        MattingEvent[] mattingEventArr = values();
        ENTRIES = TimelineUtils.entriesOf(mattingEventArr);
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
