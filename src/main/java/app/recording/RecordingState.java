package app.recording;

import ad.TimelineUtils;

/**
 * Ordinal order matters: StateSwitchMap builds its lookup table from these ordinals.
 */
public enum RecordingState {
    Idle,
    Start,
    Recording,
    Stop;

    private static final enums.EnumEntries entries = TimelineUtils.enumEntries(values());

    public static enums.EnumEntries getEntries() {
        return entries;
    }
}
