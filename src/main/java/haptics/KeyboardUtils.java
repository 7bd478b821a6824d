package haptics;

import android.view.HapticFeedbackConstants;
import android.view.View;
import app.kit.Kit;

/**
 * Small view and text helpers of this part under one name: the soft keyboard, haptics, names
 * made from paths, and a few flags the screens share; the workings are in app.kit.Kit.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** A short vibration for a tap on [view]. */
    public static boolean performHaptic(View view) {
        return Kit.haptic(view, HapticFeedbackConstants.VIRTUAL_KEY);
    }
}
