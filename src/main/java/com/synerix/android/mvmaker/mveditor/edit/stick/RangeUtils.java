package com.synerix.android.mvmaker.mveditor.edit.stick;

/**
 * Half-open test, so inRange(5.0, 0f, 5f) is false but inRange(0.0, 0f, 5f) is true.
 */
public final class RangeUtils {
    // Half-open range check: start inclusive, end exclusive.
    public static final boolean inRange(double value, float start, float end) {
        return value >= start && value < end;
    }
}
