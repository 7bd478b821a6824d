package app.timeline;

import ad.TimelineUtils;
import sg.a_2;

/**
 * Ordinals follow declaration order, with Idle last.
 */
public enum EditMode {
    TextMode,
    TextPendingMode,
    PipMode,
    VideoMode,
    AudioMode,
    AudioPendingMode,
    Idle;

    /**
     * Built once from values(), so getEntries returns the same instance each call.
     */
    private static final a_2 $ENTRIES = TimelineUtils.entriesOf(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
