package helper;

import com.meicam.sdk.NvsTimeline;

import app.kit.Kit;

/** Seeking the engine's timeline to redraw the live window; the workings are in app.kit.Kit. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Seeks [timeline] to [positionUs] with the engine's seek [flags]. */
    public static boolean seekTimeline(long positionUs, NvsTimeline timeline, int flags) {
        return Kit.seek(positionUs, timeline, flags);
    }
}
