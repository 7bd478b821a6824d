package input;

import android.content.Context;
import android.view.View;
import app.kit.Kit;

/**
 * Small view and text helpers of this part under one name: the soft keyboard, haptics, names
 * made from paths, and a few flags the screens share; the workings are in app.kit.Kit.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Hides the soft keyboard [view] has open. */
    public static void hideKeyboard(Context context, View view) {
        Kit.hideKeyboard(context, view);
    }

    public static void hideKeyboard(View view) {
        Kit.hideKeyboard(null, view);
    }

    /** Set by the screens that follow this state; false at start. */
    public static boolean suppressed;

    /**
     * A callback a screen leaves for the editor to call on its next edit; the editor clears it when
     * it closes (and after a save while the app is not ready).
     */
    public static Object listener;

    /** Drops the callback left for the editor (listener), as the AI create click does before it starts. */
    public static void reset() {
        listener = null;
    }
}
