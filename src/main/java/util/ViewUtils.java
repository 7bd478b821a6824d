package util;

import android.content.Context;

import app.kit.Kit;

/**
 * Sizes for the ruler views: a value in a TypedValue unit in pixels, and a scale rounded to the
 * ruler's step.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** [value] in [unit] (TypedValue.COMPLEX_UNIT_DIP, _SP ...) in pixels. */
    public static float applyDimension(float value, int unit, Context context) {
        return Kit.applyDimension(value, unit, context);
    }

    /** [value] rounded to the nearest multiple of [minInterval] (unchanged when that is 0). */
    public static float applyMinInterval(float value, float minInterval) {
        return minInterval == 0f ? value : Math.round(value / minInterval) * minInterval;
    }
}
