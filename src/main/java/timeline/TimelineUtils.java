package timeline;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;

import app.kit.Kit;
import kotlin.enums.EnumEntries;

/**
 * Helpers for the engine timeline that the edit screens and the project share under this
 * name: its video tracks, and seeking it, which makes the engine redraw the preview after an
 * edit (the many "refresh" and "notify" names all do that); also sizes, numbers and enum entries.
 */
public final class TimelineUtils {

    private TimelineUtils() {
    }

    // ---- tracks ----------------------------------------------------------------------------

    public static NvsVideoTrack getVideoTrack(NvsTimeline timeline, int index) {
        return Kit.videoTrack(timeline, index);
    }

    public static NvsVideoTrack getVideoTrack(NvsTimeline timeline) {
        return Kit.videoTrack(timeline, 0);
    }

    public static NvsVideoTrack getVideoTrackAt(NvsTimeline timeline, int index) {
        return Kit.videoTrack(timeline, index);
    }

    public static NvsVideoTrack videoTrackAt(NvsTimeline timeline, int index) {
        return Kit.videoTrack(timeline, index);
    }

    public static NvsVideoTrack getFirstVideoTrack(NvsTimeline timeline) {
        return Kit.videoTrack(timeline, 0);
    }

    /** The main track is the first video track. */
    public static NvsVideoTrack getMainVideoTrack(NvsTimeline timeline) {
        return Kit.videoTrack(timeline, 0);
    }

    public static NvsVideoTrack getMainTrack(NvsTimeline timeline) {
        return Kit.videoTrack(timeline, 0);
    }

    // ---- seeking and redrawing -------------------------------------------------------------

    /** Seeks to [positionUs] (negative: where the playhead is now) with the engine's [flags]. */
    public static boolean seekTimeline(long positionUs, NvsTimeline timeline, int flags) {
        return Kit.seek(positionUs, timeline, flags);
    }

    /** Seeks to [positionUs]. */
    public static boolean seekTimeline(NvsTimeline timeline, long positionUs) {
        return Kit.seek(positionUs, timeline, 0);
    }

    public static boolean seekTimelineTo(NvsTimeline timeline, long positionUs) {
        return Kit.seek(positionUs, timeline, 0);
    }

    public static boolean seekTo(NvsTimeline timeline, long positionUs) {
        return Kit.seek(positionUs, timeline, 0);
    }

    public static boolean seekTo(long positionUs, NvsTimeline timeline, int flags) {
        return Kit.seek(positionUs, timeline, flags);
    }

    public static boolean notifyTimelineChanged(long positionUs, NvsTimeline timeline, int flags) {
        return Kit.seek(positionUs, timeline, flags);
    }

    public static boolean notifyTimelineUpdated(long positionUs, NvsTimeline timeline, int flags) {
        return Kit.seek(positionUs, timeline, flags);
    }

    public static boolean refreshFrame(long positionUs, NvsTimeline timeline, int flags) {
        return Kit.seek(positionUs, timeline, flags);
    }

    public static boolean refreshPreview(long positionUs, NvsTimeline timeline, int flags) {
        return Kit.seek(positionUs, timeline, flags);
    }

    public static boolean refreshTimeline(long positionUs, NvsTimeline timeline, int flags) {
        return Kit.seek(positionUs, timeline, flags);
    }

    public static boolean updateCoverTimeline(long positionUs, NvsTimeline timeline, int flags) {
        return Kit.seek(positionUs, timeline, flags);
    }

    public static boolean updateTimeline(long positionUs, NvsTimeline timeline, int flags) {
        return Kit.seek(positionUs, timeline, flags);
    }

    public static boolean updateTimelinePosition(long positionUs, NvsTimeline timeline, int flags) {
        return Kit.seek(positionUs, timeline, flags);
    }

    // ---- logs ------------------------------------------------------------------------------

    public static String describe(NvsTimeline timeline) {
        return Kit.describe(timeline);
    }

    public static String describeTimeline(NvsTimeline timeline) {
        return Kit.describe(timeline);
    }

    /** The timeline's duration in microseconds, as the logs show it. */
    public static long toLogValue(NvsTimeline timeline) {
        return timeline.getDuration();
    }

    /** The key under which player errors are reported. */
    public static String getErrorKey() {
        return "onPlayerErrorChanged";
    }

    // ---- sizes and numbers -----------------------------------------------------------------

    public static int dpToPx(float dp) {
        return Kit.dpToPx(dp);
    }

    /** dp in whole pixels. */
    public static int dpToPxF(float dp) {
        return Kit.dpToPx(dp);
    }

    public static int getScreenWidth() {
        return Kit.screenWidth();
    }

    public static long coerceAtLeast(long value, long min) {
        return Math.max(value, min);
    }

    public static long coerceAtMost(long value, long max) {
        return Math.min(value, max);
    }

    public static float coerceAtMost(float value, float max) {
        return Math.min(value, max);
    }

    // ---- remote config and enums -----------------------------------------------------------

    public static FirebaseRemoteConfig getRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    public static <E extends Enum<E>> entries.EnumEntryList<E> entriesOf(E[] values) {
        return Kit.entries(values);
    }

    public static <E extends Enum<E>> entries.EnumEntryList<E> enumEntries(E[] values) {
        return Kit.entries(values);
    }

    public static <E extends Enum<E>> entries.EnumEntryList<E> enumEntriesOf(E[] values) {
        return Kit.entries(values);
    }
}
