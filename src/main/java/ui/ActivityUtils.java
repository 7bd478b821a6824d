package ui;

import android.app.Activity;

/** Whether an activity can still be used (neither finishing nor destroyed). */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
