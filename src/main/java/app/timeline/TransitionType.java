/*
 * Three transition kinds; getEntries returns the entries list built once from values().
 */
package app.timeline;

import ad.TimelineUtils;
import kotlin.enums.EnumEntries;

public enum TransitionType {
    Transition,
    Normal,
    Range;

    private static final EnumEntries $ENTRIES = TimelineUtils.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
