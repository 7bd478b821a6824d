/*
 * Four recording phases; entries is built once from values() and returned by getEntries.
 */
package app.recording;

import ad.TimelineUtils;

public enum RecordingState {
    Idle,
    Start,
    Recording,
    Stop;

    private static final kotlin.enums.EnumEntries entries = TimelineUtils.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
