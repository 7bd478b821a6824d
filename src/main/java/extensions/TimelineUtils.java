package extensions;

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

    public static FragmentTransaction beginFragmentTransaction(FragmentActivity activity, String tag) { return Kit.beginTransaction(activity, tag); }

    public static <E extends Enum<E>> EnumEntries<E> enumEntriesOf(E[] values) { return Kit.entries(values); }

    public static long getCurrentPosition(NvsTimeline timeline) { return Kit.currentPosition(timeline); }

    public static long getPlaybackPosition(NvsTimeline timeline) { return Kit.currentPosition(timeline); }

    public static NvsVideoTrack getVideoTrack(NvsTimeline timeline) { return Kit.videoTrack(timeline, 0); }

    public static NvsVideoTrack getVideoTrack(NvsTimeline timeline, int index) { return Kit.videoTrack(timeline, index); }

    public static boolean seekTo(long positionUs, NvsTimeline timeline, int flags) { return Kit.seek(positionUs, timeline, flags); }

    public static boolean seekTo(NvsTimeline timeline, long positionUs) { return Kit.seek(positionUs, timeline, 0); }
}
