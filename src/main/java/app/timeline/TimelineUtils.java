package app.timeline;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;
import app.kit.Kit;
import kotlin.enums.EnumEntries;

/**
 * Helpers shared under this name (the engine timeline, sizes on the display, spans, dialog
 * transactions, enum entries); the workings are in app.kit.Kit.
 */
public final class TimelineUtils {

    private TimelineUtils() {
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] values) { return Kit.entries(values); }

    /** A transaction for showing a dialog under [tag] (an old one under it is removed). */
    public static FragmentTransaction fragmentManagerFor(FragmentActivity activity, String tag) { return Kit.beginTransaction(activity, tag); }

    public static int getScreenWidth() { return Kit.screenWidth(); }

    public static NvsVideoTrack getVideoTrack(NvsTimeline timeline) { return Kit.videoTrack(timeline, 0); }

    public static NvsVideoTrack getVideoTrack(NvsTimeline timeline, int index) { return Kit.videoTrack(timeline, index); }

    public static boolean refreshTimeline(long positionUs, NvsTimeline timeline, int flags) { return Kit.seek(positionUs, timeline, flags); }

    /** Seeks to [positionUs] (negative: where the playhead is), which redraws the preview. */
    public static boolean seekTimeline(long positionUs, NvsTimeline timeline, int flags) { return Kit.seek(positionUs, timeline, flags); }

    public static boolean seekTimeline(NvsTimeline timeline, long positionUs) { return Kit.seek(positionUs, timeline, 0); }

    /**
     * A still clip's trim moved from [oldTrimInMs, oldTrimOutMs]: the trimmed clip is saved to the
     * draft again (ClipStore.recordClipTrim).
     */
    public static void updateTrimHistory(com.synerix.android.media.editorbase.base.MediaInfo mediaInfo, long oldTrimInMs, long oldTrimOutMs) {
        app.editor.persist.ClipStore.recordClipTrim(mediaInfo);
    }
}
