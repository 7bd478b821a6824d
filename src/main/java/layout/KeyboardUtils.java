package layout;

import android.view.View;

/**
 * Small view and text helpers of this part under one name: the soft keyboard, haptics, names
 * made from paths, and a few flags the screens share; the workings are in app.kit.Kit.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Sets [view]'s left and right padding to [padding] pixels. */
    public static void setPaddingHorizontal(View view, int padding) {
        view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
    }

    /** Sets the start and end padding separately, keeping top and bottom. */
    public static void setPaddingHorizontal(View view, int start, int end) {
        view.setPaddingRelative(start, view.getPaddingTop(), end, view.getPaddingBottom());
    }
}
