package viewutils;

import android.view.View;

/**
 * Helpers shared under this name (the engine timeline, sizes on the display, spans, dialog
 * transactions, enum entries); the workings are in app.kit.Kit.
 */
public final class TimelineUtils {

    private TimelineUtils() {
    }

    /** Marks [view] with the name of what it shows (its tag). */
    public static void bindViewTag(View view, String name) { if (view != null) view.setTag(name); }
}
