package timelineext;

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

    public static long currentPositionUs(NvsTimeline timeline) { return Kit.currentPosition(timeline); }

    public static NvsVideoTrack videoTrackOf(NvsTimeline timeline) { return Kit.videoTrack(timeline, 0); }
}
