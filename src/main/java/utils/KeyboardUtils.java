package utils;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;
import app.kit.Kit;
import com.meicam.sdk.NvsVideoResolution;

/**
 * Small view and text helpers of this part under one name: the soft keyboard, haptics, names
 * made from paths, and a few flags the screens share; the workings are in app.kit.Kit.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** A resolution as "width x height" for the logs. */
    public static String describeResolution(NvsVideoResolution resolution) {
        return resolution.imageWidth + "x" + resolution.imageHeight;
    }

    /** A short vibration for a tap on [view]. */
    public static boolean hapticFeedback(View view) {
        return Kit.haptic(view, HapticFeedbackConstants.VIRTUAL_KEY);
    }

    public static void hideSoftInput(Context context, View view) {
        Kit.hideKeyboard(context, view);
    }

    /** The name a path or address is kept under: the MD5 of it in hex. */
    public static String toCacheName(String text) {
        return Kit.md5(text);
    }
}
