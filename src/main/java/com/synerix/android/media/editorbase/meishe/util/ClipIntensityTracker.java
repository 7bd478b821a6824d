/*
 * Computes a clip's intensity at a time from the curve stored under "Custom Intensity". Before the
 * curve's first key and after its last key, the value stays flat at that key's value. Between them
 * it is interpolated linearly between the two keys around the time, and that segment's start, end
 * and slope are cached on the KeyframeCurve for later calls. The value -1.1 means no intensity.
 */
package com.synerix.android.media.editorbase.meishe.util;

import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsVideoClip;

import java.util.LinkedHashMap;
import java.util.TreeSet;

import kotlin.collections.CollectionsKt;

public final class ClipIntensityTracker {
    public final NvsVideoClip clip;
    /**
     * Maps a property name to its curve. resetCurve leaves the key mapped to null, so every reader
     * must null-check the value.
     */
    public final LinkedHashMap<String, KeyframeCurve> curves;
    /**
     * Volatile so that a change made on one thread is seen by getIntensityAt on another. While
     * false, every lookup yields -1.1.
     */
    public volatile boolean enabled;

    public ClipIntensityTracker(NvsVideoClip clip) {
        this.clip = clip;
        this.curves = new LinkedHashMap<>();
        this.enabled = true;
    }

    public final float getIntensityAt(long time) {
        if (!this.enabled) {
            return ((float) -1.1d);
        }
        float intensity = -1.1f;
        KeyframeCurve keyframeCurve = this.curves.get("Custom Intensity");
        if (keyframeCurve == null || keyframeCurve.keyTimes.isEmpty()) {
            return intensity;
        }
        // One key gives no segment to interpolate, so the first value in insertion order is
        // returned whatever the time.
        if (keyframeCurve.keyTimes.size() == 1) {
            return ((Number) CollectionsKt.first(keyframeCurve.valuesByTime.values())).floatValue();
        }
        // Reuse the cached segment while the time stays inside it
        if (!keyframeCurve.dirty) {
            long startTime = keyframeCurve.startTime;
            // Both bounds are inclusive. The start key's value plus slope times the offset gives
            // the point on the cached line. If the start key has no value, the base falls back to
            // -1.1.
            if (time <= keyframeCurve.endTime && startTime <= time) {
                Number number3 = (Number) keyframeCurve.valuesByTime.get(startTime);
                if (number3 != null) {
                    intensity = number3.floatValue();
                }
                return intensity + (keyframeCurve.slope * (time - keyframeCurve.startTime));
            }
        }
        TreeSet treeSet = keyframeCurve.keyTimes;
        Object first = treeSet.first();
        Intrinsics.checkNotNullExpressionValue(first, "first(...)");
        // At or before the first key, the curve holds that key's value.
        if (time <= ((Number) first).longValue()) {
            Number number4 = (Number) keyframeCurve.valuesByTime.get(keyframeCurve.keyTimes.first());
            if (number4 != null) {
                intensity = number4.floatValue();
            }
            return intensity;
        }
        Object last = treeSet.last();
        Intrinsics.checkNotNullExpressionValue(last, "last(...)");
        // Only a time strictly before the last key needs a segment. At or after the last key, the
        // last key's value is returned below.
        if (time < ((Number) last).longValue()) {
            Object firstTime = keyframeCurve.keyTimes.first();
            Intrinsics.checkNotNullExpressionValue(firstTime, "first(...)");
            keyframeCurve.startTime = ((Number) firstTime).longValue();
            Object lastTime = keyframeCurve.keyTimes.last();
            Intrinsics.checkNotNullExpressionValue(lastTime, "last(...)");
            keyframeCurve.endTime = ((Number) lastTime).longValue();
            int index = 0;
            // The segment starts at the last key that is not after `time`. It ends at the key that
            // follows it in the set.
            for (Object element : keyframeCurve.keyTimes) {
                Long curTime = (Long) element;
                Intrinsics.checkNotNull(curTime);
                // Keys are skipped while the next key is still at or before the time. For example,
                // keys 0 and 100 with values 0.2 and 1.0 at time 25 stop at key 0, giving start 0
                // and end 100.
                if (time >= ((Number) keyframeCurve.keyTimes.higher(curTime)).longValue()) {
                    index++;
                    continue;
                }
                keyframeCurve.startTime = curTime.longValue();
                long longValue;
                if (index >= keyframeCurve.keyTimes.size() - 1) {
                    longValue = curTime.longValue();
                } else {
                    // Key time that follows curTime in the set's order
                    int nextIndex = index + 1;
                    Object next = null;
                    boolean found = false;
                    int position = 0;
                    for (Object candidate : keyframeCurve.keyTimes) {
                        if (position == nextIndex) {
                            next = candidate;
                            found = true;
                            break;
                        }
                        position++;
                    }
                    if (!found) {
                        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + nextIndex + ".");
                    }
                    longValue = ((Number) next).longValue();
                }
                keyframeCurve.endTime = longValue;
                break;
            }
            Number number5 = (Number) keyframeCurve.valuesByTime.get(keyframeCurve.startTime);
            float startValue = number5 != null ? number5.floatValue() : -1.1f;
            Number number6 = (Number) keyframeCurve.valuesByTime.get(keyframeCurve.endTime);
            if (number6 == null) {
                number6 = Float.valueOf(-1.1f);
            }
            float endValue = number6.floatValue();
            // A missing endpoint value returns -1.1 without caching, so the next call searches
            // again.
            if (startValue == -1.1f || endValue == -1.1f) {
                return intensity;
            }
            // Clearing dirty lets later calls inside [startTime, endTime] take the cached branch
            // above.
            keyframeCurve.dirty = false;
            long endTime = keyframeCurve.endTime;
            long startTime = keyframeCurve.startTime;
            // The slope is stored for reuse. In the example, slope = (1.0 - 0.2) / 100 = 0.008,
            // and the result is 0.008 * 25 + 0.2 = 0.4.
            return (keyframeCurve.slope = (endValue - startValue) / (endTime - startTime)) * (time - startTime) + startValue;
        }
        Number number7 = (Number) keyframeCurve.valuesByTime.get(keyframeCurve.keyTimes.last());
        if (number7 != null) {
            intensity = number7.floatValue();
        }
        return intensity;
    }

    /**
     * A key that resetCurve mapped to null counts as absent, and so does a curve with no key
     * times.
     */
    public final boolean hasCustomIntensity() {
        if (!this.curves.containsKey("Custom Intensity")) {
            return false;
        }
        KeyframeCurve value = this.curves.get("Custom Intensity");
        if (value != null) {
            return value.keyTimes.isEmpty() ^ true;
        }
        return false;
    }

    /**
     * The old curve is emptied before the key is mapped to null, so any holder of that curve sees
     * it empty rather than with stale keys.
     */
    public final void resetCurve(String property) {
        Intrinsics.checkNotNullParameter(property, "property");
        KeyframeCurve c = this.curves.get(property);
        if (c != null) {
            c.valuesByTime.clear();
            c.keyTimes.clear();
        }
        this.curves.put(property, null);
    }
}
