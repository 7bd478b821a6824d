package common;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.kit.Kit;

/**
 * Helpers shared under this name (the engine timeline, sizes on the display, spans, dialog
 * transactions, enum entries); the workings are in app.kit.Kit.
 */
public final class TimelineUtils {

    private TimelineUtils() {
    }

    public static int dpToPx(float dp) { return Kit.dpToPx(dp); }

    public static FirebaseRemoteConfig remoteConfig() { return FirebaseRemoteConfig.getInstance(); }

    /** [value] rounded to the nearest multiple of [step] (unchanged when step is 0). */
    public static float roundToStep(float value, float step) { return step == 0f ? value : Math.round(value / step) * step; }

    public static int screenWidth() { return Kit.screenWidth(); }
}
