package util;

import android.content.Context;

import app.kit.Kit;

/** Sizes on the display in pixels; the workings are in app.kit.Kit. */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    /** [dp] in whole pixels at the display's density. */
    public static int dpToPx(float dp) {
        return Kit.dpToPx(dp);
    }

    /** [value] in the TypedValue [unit] (1 = dip, 2 = sp ...) in pixels, with the context's metrics. */
    public static float applyDimension(float value, int unit, Context context) {
        return Kit.applyDimension(value, unit, context);
    }
}
