package units;

import app.kit.Kit;

/** dp in pixels; the workings are in app.kit.Kit. */
public final class DimenUtils {

    private DimenUtils() {
    }

    /** [dp] in whole pixels at the display's density. */
    public static int dpToPx(float dp) {
        return Kit.dpToPx(dp);
    }
}
