package feedback;

import android.view.HapticFeedbackConstants;
import android.view.View;

import app.kit.Kit;

/** The short tick a ruler gives when it passes a main mark. */
public final class HapticFeedback {
    private HapticFeedback() {
    }

    public static boolean perform(View view) {
        return Kit.haptic(view, HapticFeedbackConstants.KEYBOARD_TAP);
    }
}
