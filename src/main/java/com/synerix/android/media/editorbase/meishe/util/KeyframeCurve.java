/*
 * Holds one property's keyframes, with values keyed by time and an ordered set of key times, plus
 * the segment cache that ClipIntensityTracker fills.
 */
package com.synerix.android.media.editorbase.meishe.util;

import java.util.LinkedHashMap;
import java.util.TreeSet;

import kotlin.collections.ArraysKt;

public final class KeyframeCurve {
    public final LinkedHashMap valuesByTime;
    public final TreeSet keyTimes;
    public float slope;
    public long startTime;
    public long endTime;
    public volatile boolean dirty;
    public KeyframeCurve() {
        super();
        LongDifferenceComparator compareFunction = LongDifferenceComparator.COMPARATOR;
        // The key times are ordered by LongDifferenceComparator through FunctionComparator mode 0.
        // The set starts empty.
        FunctionComparator comparator = new FunctionComparator(compareFunction, 0);
        Long[] initialTimes = new Long[0];
        TreeSet keys = new TreeSet(comparator);
        ArraysKt.toCollection(initialTimes, keys);
        this.keyTimes = keys;
        this.valuesByTime = new LinkedHashMap();
        this.slope = 1f;
        this.startTime = -1L;
        this.endTime = -1L;
        // Start and end at -1 with dirty set mean no segment is cached yet.
        this.dirty = true;
    }
}
