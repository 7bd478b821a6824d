package dimen;

import app.kit.Kit;

/** dp in pixels; the workings are in app.kit.Kit. */
public final class DimenUtils {

    private DimenUtils() {
    }

    /** [dp] in whole pixels at the display's density. */
    public static int toPx(float dp) {
        return Kit.dpToPx(dp);
    }
}
