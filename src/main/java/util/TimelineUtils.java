package util;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import app.kit.Kit;
import kotlin.enums.EnumEntries;

/**
 * Helpers shared under this name (the engine timeline, sizes on the display, spans, dialog
 * transactions, enum entries); the workings are in app.kit.Kit.
 */
public final class TimelineUtils {

    private TimelineUtils() {
    }

    /** [value] in [unit] (a TypedValue unit) in pixels. */
    public static float applyDimension(float value, int unit, Context context) { return Kit.applyDimension(value, unit, context); }

    public static long coerceAtLeast(long value, long min) { return Math.max(value, min); }

    public static float coerceAtLeast(float value, float min) { return Math.max(value, min); }

    public static float coerceMin(float value, float min) { return Math.max(value, min); }

    public static int dp(float dp) { return Kit.dpToPx(dp); }

    public static int dpToPx(float dp) { return Kit.dpToPx(dp); }

    public static int dpToPxRounded(float dp) { return Kit.dpToPx(dp); }

    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] values) { return Kit.entries(values); }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] values) { return Kit.entries(values); }

    /** A transaction for showing a dialog under [tag] (an old one under it is removed). */
    public static FragmentTransaction fragmentManagerFor(FragmentActivity activity, String tag) { return Kit.beginTransaction(activity, tag); }

    public static int getScreenWidth() { return Kit.screenWidth(); }

    public static int screenHeight() { return Kit.screenHeight(); }

    public static int screenWidth() { return Kit.screenWidth(); }

    /** [value] in [unit] (a TypedValue unit) in pixels. */
    public static float toPixels(float value, int unit, Context context) { return Kit.applyDimension(value, unit, context); }

    public static int toPx(float dp) { return Kit.dpToPx(dp); }
}
