/*
 * Builds once, at class load, an array indexed by RecordingState ordinal that gives case numbers
 * 1, 2 and 3 for Idle, Start and Recording.
 */
package app.recording;

/**
 * Maps each RecordingState ordinal to its case index for switch statements.
 */
public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$recording$RecordingState;

    static {
        // Sized by values(), so Stop also has a slot, which stays 0.
        int[] map = new int[RecordingState.values().length];
        try {
            map[RecordingState.Idle.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RecordingState.Start.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[RecordingState.Recording.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$recording$RecordingState = map;
    }
}
