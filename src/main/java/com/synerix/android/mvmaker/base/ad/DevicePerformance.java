package com.synerix.android.mvmaker.base.ad;

import java.util.ArrayList;
import java.util.List;

/**
 * What the start-up code (ActivityLifecycleTracker) found out about the device's memory: whether
 * it is a low-memory device, and whether its model matches one of the model rules. The rule lists
 * start empty; the program names no models.
 */
public final class DevicePerformance {
    public static boolean isLowMemoryDevice;
    public static boolean matchesPrimaryModel;
    public static boolean matchesSecondaryModel;

    public static final List<ModelMemoryRule> primaryModelRules = new ArrayList<>();
    public static final List<ModelMemoryRule> secondaryModelRules = new ArrayList<>();

    private DevicePerformance() {
    }
}
