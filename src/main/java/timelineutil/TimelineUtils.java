package timelineutil;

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

    public static NvsVideoTrack getMainVideoTrack(NvsTimeline timeline) { return Kit.videoTrack(timeline, 0); }

    public static NvsVideoTrack getVideoTrack(NvsTimeline timeline) { return Kit.videoTrack(timeline, 0); }

    public static NvsVideoTrack getVideoTrack(NvsTimeline timeline, int index) { return Kit.videoTrack(timeline, index); }

    public static boolean refreshTrackLayer(long positionUs, NvsTimeline timeline, int flags) { return Kit.seek(positionUs, timeline, flags); }

    /** Seeks to [positionUs] (negative: where the playhead is), which redraws the preview. */
    public static boolean seekTimeline(long positionUs, NvsTimeline timeline, int flags) { return Kit.seek(positionUs, timeline, flags); }

    public static boolean seekTimeline(NvsTimeline timeline, long positionUs) { return Kit.seek(positionUs, timeline, 0); }
}
