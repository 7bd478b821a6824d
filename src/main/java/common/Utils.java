package common;

import android.content.res.Resources;

/** Dimension helpers of the views: density-independent pixels to pixels. */
public final class Utils {

    private Utils() {
    }

    /** dp in pixels on this device, rounded to the nearest whole pixel. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
