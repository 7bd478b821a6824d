package app.timeline;

import ad.TimelineUtils;
import sg.a_2;

/**
 * Ordinals follow declaration order. Reordering the constants changes every ordinal.
 */
public enum TransitionType {
    Transition,
    Normal,
    Range;

    /**
     * Built once from values(), so getEntries returns the same instance each call.
     */
    private static final a_2 $ENTRIES = TimelineUtils.entriesOf(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
