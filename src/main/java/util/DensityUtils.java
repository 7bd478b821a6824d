package util;

import app.kit.Kit;

/** Sizes in dp turned into pixels on this display. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(float dp) {
        return Kit.dpToPx(dp);
    }
}
