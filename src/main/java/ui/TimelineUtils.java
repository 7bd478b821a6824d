package ui;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import app.kit.Kit;

/**
 * Helpers shared under this name (the engine timeline, sizes on the display, spans, dialog
 * transactions, enum entries); the workings are in app.kit.Kit.
 */
public final class TimelineUtils {

    private TimelineUtils() {
    }

    public static FragmentTransaction beginDialogTransaction(FragmentActivity activity, String tag) { return Kit.beginTransaction(activity, tag); }

    public static FragmentTransaction beginFragmentTransaction(FragmentActivity activity, String tag) { return Kit.beginTransaction(activity, tag); }

    public static int dpToPx(float dp) { return Kit.dpToPx(dp); }

    public static int screenWidth() { return Kit.screenWidth(); }
}
