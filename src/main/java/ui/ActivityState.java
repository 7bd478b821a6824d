package ui;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The device state the settings screen records when the video-optimization switch is turned off:
 * the RAM level the popup events report ("type").
 */
public final class ActivityState {

    private ActivityState() {
    }

    /**
     * The device's total memory in whole GB, rounded up (a 3.6 GB device gives 4); 0 when the
     * system gives no memory information.
     */
    public static int capture(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        long gb = 1024L * 1024L * 1024L;
        return (int) ((info.totalMem + gb - 1) / gb);
    }
}
