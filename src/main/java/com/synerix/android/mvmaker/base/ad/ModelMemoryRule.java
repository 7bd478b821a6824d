package com.synerix.android.mvmaker.base.ad;

/**
 * A device model (matched against Build.MODEL) and the total memory in bytes below which a device
 * of that model counts as weak.
 */
public final class ModelMemoryRule {
    public final String model;
    public final long memoryThreshold;

    public ModelMemoryRule(String model, long memoryThreshold) {
        this.model = model;
        this.memoryThreshold = memoryThreshold;
    }
}
