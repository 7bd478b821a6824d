/*
 * Snaps a rotation gesture to the nearest multiple of 90 degrees. Once the angle comes within 5
 * degrees it is held there, and incoming deltas pile up in accumulatedRotation. When that total
 * reaches 5 the hold is released and the angle resumes from the snapped value plus the accumulated
 * amount. A haptic tap marks each new hold.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview;

import android.view.View;

import haptics.KeyboardUtils;

public final class RotationSnapHelper {
    private static final float SNAP_LOCK_RELEASE_DISTANCE = 3.0f;
    private static final float SNAP_LOCK_DISTANCE = 5.0f;
    private static final float LOW_SNAP_FACTOR = 0.4f;

    public boolean snapping;
    public float accumulatedRotation;
    public final View view;

    public RotationSnapHelper(final View view) {
        this.view = view;
    }

    public static float getSnapFactor(final float angle) {
        return Math.abs(getAngleDelta(angle)) < SNAP_LOCK_RELEASE_DISTANCE
                ? LOW_SNAP_FACTOR : 1.0f;
    }

    // signed distance to the nearest multiple of 90 degrees
    public static float getAngleDelta(final float angle) {
        final float delta = angle % 90;
        // For nonzero angles angle/|angle| is the sign, so altDelta measures from the other
        // neighbouring multiple; for 88 the candidates are 88 and -2, and -2 wins.
        final float altDelta = delta - (90 * (angle / (Math.abs(angle) == 0 ? 1 : Math.abs(angle))));
        return Math.abs(delta) < Math.abs(altDelta) ? delta : altDelta;
    }

    public final float snapRotation(final float angle,
                                    final float deltaAngle) {
        // Holding is decided by a nonzero accumulator; the snapping field only tracks whether the
        // haptic has fired.
        boolean snapping = this.accumulatedRotation != 0.0f;

        float delta = getAngleDelta(angle);

        float newAngle = angle;
        if (!snapping && Math.abs(delta) < SNAP_LOCK_DISTANCE) {
            this.accumulatedRotation = delta;
            snapping = true;
        }

        if (snapping && Math.abs(this.accumulatedRotation) < SNAP_LOCK_DISTANCE) {
            this.accumulatedRotation += deltaAngle;
            newAngle = angle - delta;
            if (!this.snapping) {
                KeyboardUtils.performHaptic(this.view);
                this.snapping = true;
            }
        } else if (snapping) {
            newAngle = newAngle - delta + this.accumulatedRotation;
            if (newAngle > 1800 || newAngle < -1800) {
                newAngle = 0;
            }

            this.accumulatedRotation = 0.0f;
            this.snapping = false;
        }

        return newAngle;
    }
}
