package config;

import android.app.ActivityManager;
import android.content.Context;

/**
 * What the app knows about this device and launch, set up once by App (init): whether the device
 * has a large memory and several CPU cores (the AI effects need both), whether the last process
 * ended in a crash or an ANR within two hours, and whether the introduction pages are offered.
 */
public final class GlideTransformHolder {

    /** Total memory from which a device counts as having a big memory. */
    private static final long BIG_MEMORY_BYTES = 3L * 1024 * 1024 * 1024;

    /** Cores from which a device counts as having multiple CPUs. */
    private static final int MULTI_CPU_CORES = 4;

    public static volatile boolean isBigMemory;

    public static volatile boolean hasMultipleCpus;

    /** Set by checkAppExitReason when the last exit was a crash or an ANR within two hours. */
    public static volatile boolean _isCrash;

    /** Whether the introduction pages are offered on a launch that has not shown them yet. */
    public static volatile boolean isIntroduceEnabled = true;

    /** Whether template lists read and show the templates' animated previews. */
    public static volatile boolean animatedPreviewEnabled = true;

    private GlideTransformHolder() {
    }

    /** Reads the device's memory and core count. */
    public static void init(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            isBigMemory = memoryInfo.totalMem >= BIG_MEMORY_BYTES;
        }
        hasMultipleCpus = Runtime.getRuntime().availableProcessors() >= MULTI_CPU_CORES;
    }
}
