package editorext;

import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;
import app.kit.Kit;

/**
 * Helpers shared under this name (the engine timeline, sizes on the display, spans, dialog
 * transactions, enum entries); the workings are in app.kit.Kit.
 */
public final class TimelineUtils {

    private TimelineUtils() {
    }

    public static NvsVideoTrack firstVideoTrack(NvsTimeline timeline) { return Kit.videoTrack(timeline, 0); }

    public static String toLogString(NvsTimeline timeline) { return Kit.describe(timeline); }
}
