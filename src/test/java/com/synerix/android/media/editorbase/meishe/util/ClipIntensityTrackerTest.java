/*
 * Checks ClipIntensityTracker's curve for the "Custom Intensity" key. Between two keys the value
 * is interpolated linearly, and outside the first and last key it is held at that key's value. A
 * disabled tracker, or one whose curve was reset, gives -1.1f.
 */
package com.synerix.android.media.editorbase.meishe.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ClipIntensityTrackerTest {

    /**
     * Builds a tracker with no source and fills its curve directly. The times and values arrays
     * are paired by index and must be the same length, with times given in ascending order.
     */
    private static ClipIntensityTracker trackerWith(long[] times, float[] values) {
        ClipIntensityTracker tracker = new ClipIntensityTracker(null);
        KeyframeCurve curve = new KeyframeCurve();
        for (int i = 0; i < times.length; i++) {
            curve.keyTimes.add(times[i]);
            curve.valuesByTime.put(times[i], values[i]);
        }
        tracker.curves.put("Custom Intensity", curve);
        return tracker;
    }

    @Test
    public void intensityIsInterpolatedBetweenKeysAndHeldOutsideThem() {
        ClipIntensityTracker tracker = trackerWith(new long[]{1000, 2000}, new float[]{0.2f, 0.8f});

        // 1250 is a quarter of the way from 1000 to 2000: 0.2 + 0.25 × (0.8 − 0.2) = 0.35. 1750 is
        // three quarters of the way: 0.2 + 0.75 × 0.6 = 0.65.
        assertEquals(0.35f, tracker.getIntensityAt(1250), 1e-5f);
        assertEquals(0.65f, tracker.getIntensityAt(1750), 1e-5f);
        // Times before the first key or after the last one take that key's value unchanged, so the
        // tolerance is exact.
        assertEquals(0.2f, tracker.getIntensityAt(0), 0f);
        assertEquals(0.8f, tracker.getIntensityAt(3000), 0f);

        // Past the second key the segment is the one between the second and third keys.
        ClipIntensityTracker three = trackerWith(new long[]{0, 1000, 2000}, new float[]{0.2f, 0.8f, 0.4f});
        // 1500 is halfway from the key at 1000 (0.8) to the key at 2000 (0.4): 0.8 + 0.5 × (0.4 −
        // 0.8) = 0.6.
        assertEquals(0.6f, three.getIntensityAt(1500), 1e-5f);

        tracker.enabled = false;
        // With the tracker disabled, the same time that gave 0.35 now gives -1.1f.
        assertEquals(-1.1f, tracker.getIntensityAt(1250), 0f);
    }

    @Test
    public void keysFortyMinutesApartStayInTimeOrder() {
        // 40 min in microseconds is past Integer.MAX_VALUE.
        ClipIntensityTracker tracker = trackerWith(new long[]{0L, 2_400_000_000L}, new float[]{0.2f, 0.8f});

        // 1_200_000_000 µs is halfway between the two keys: 0.2 + 0.5 × 0.6 = 0.5. The second key
        // time, 2_400_000_000, is greater than Integer.MAX_VALUE (2_147_483_647).
        assertEquals(0.5f, tracker.getIntensityAt(1_200_000_000L), 1e-5f);
    }

    @Test
    public void resetCurveLeavesNoCustomIntensity() {
        ClipIntensityTracker tracker = trackerWith(new long[]{0}, new float[]{0.5f});
        assertEquals(0.5f, tracker.getIntensityAt(700), 0f);

        // Resetting the curve by its name leaves no custom intensity, so a time that read 0.5
        // before now gives -1.1f.
        tracker.resetCurve("Custom Intensity");

        assertEquals(false, tracker.hasCustomIntensity());
        assertEquals(-1.1f, tracker.getIntensityAt(700), 0f);
    }
}
