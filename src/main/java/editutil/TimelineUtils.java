package editutil;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import com.meicam.sdk.NvsTimeline;
import app.kit.Kit;

/**
 * Helpers shared under this name (the engine timeline, sizes on the display, spans, dialog
 * transactions, enum entries); the workings are in app.kit.Kit.
 */
public final class TimelineUtils {

    private TimelineUtils() {
    }

    public static FragmentTransaction beginDialogTransaction(FragmentActivity activity, String tag) { return Kit.beginTransaction(activity, tag); }

    public static long coerceDurationAtMost(long value, long max) { return Math.min(value, max); }

    public static boolean seekTo(long positionUs, NvsTimeline timeline, int flags) { return Kit.seek(positionUs, timeline, flags); }

    public static boolean seekTo(NvsTimeline timeline, long positionUs) { return Kit.seek(positionUs, timeline, 0); }
}
