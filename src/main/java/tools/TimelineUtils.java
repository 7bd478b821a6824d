package tools;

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

    public static void checkArgument(boolean expression) { Kit.checkArgument(expression); }

    /** A transaction for showing a dialog under [tag] (an old one under it is removed). */
    public static FragmentTransaction prepareFragmentManager(FragmentActivity activity, String tag) { return Kit.beginTransaction(activity, tag); }

    /** Seeks to [positionUs] (negative: where the playhead is), which redraws the preview. */
    public static boolean seekTimeline(long positionUs, NvsTimeline timeline, int flags) { return Kit.seek(positionUs, timeline, flags); }

    public static boolean seekTimeline(NvsTimeline timeline, long positionUs) { return Kit.seek(positionUs, timeline, 0); }
}
