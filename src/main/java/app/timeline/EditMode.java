/*
 * Lists the timeline editing states, with Idle for none; getEntries returns entries built once
 * from values().
 */
package app.timeline;

import ad.TimelineUtils;
import kotlin.enums.EnumEntries;

public enum EditMode {
    TextMode,
    TextPendingMode,
    PipMode,
    VideoMode,
    AudioMode,
    AudioPendingMode,
    Idle;

    private static final EnumEntries $ENTRIES = TimelineUtils.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
