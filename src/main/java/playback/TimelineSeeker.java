package playback;

import com.meicam.sdk.NvsTimeline;

/** Seeks a timeline: hands on to timeline.TimelineUtils.seekTimeline (a negative position means where the playhead is now). */
public final class TimelineSeeker {
    private TimelineSeeker() {
    }

    public static boolean seek(long positionUs, NvsTimeline nvsTimeline, int flags) {
        return timeline.TimelineUtils.seekTimeline(positionUs, nvsTimeline, flags);
    }
}
