/*
 * Turns two-finger movement into stepwise scale and rotation values for the listener. Down stores
 * the distance and vector between pointer 0 and pointer 1. Each move measures the new distance and
 * angle, divides the distance by the stored length to get a scale factor, and passes scale and
 * angle change to listener.onTouch. The stored length advances only when the listener accepts, and
 * the stored vector advances only once rotation has started, so both values are relative to the
 * last accepted state. Both handlers read pointer index 1, so the event must carry at least two
 * pointers.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotGestureListener;
import kotlin.jvm.internal.Intrinsics;
import com.mbridge.msdk.dycreator.baseview.a_2;

import helper.ClipEffectHelper;
import app.util.CommonUtils;

public final class MultiFingersGestureStrategy implements GestureStrategy {
    /**
     * Stays false until the turn measured from the down vector reaches rotateThreshold degrees;
     * after that, small turns pass through.
     */
    public boolean rotationStarted;
    public float twoFingerStartLength;
    public float twoFingerEndLength;

    public final float rotateThreshold = 5.0f;
    public final PointF startVector = new PointF();

    @Override
    public boolean onTouchUpEvent(MotionEvent event, ShotGestureListener listener) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Always reports consumed. State is reset on the next down, not here.
        return true;
    }

    @Override
    public void onTouchMoveEvent(float touchX, float touchY, PointF currentPoint, PointF previousPoint, MotionEvent event, ShotGestureListener listener) {
        Intrinsics.checkNotNullParameter(previousPoint, "prePointF");
        Intrinsics.checkNotNullParameter(event, "motionEvent");

        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);

        // Both angles use atan2(x, y), measured from the y axis, and the matching convention keeps
        // their difference correct. These variables hold degrees.
        float radiansFrom = (float) Math.toDegrees(Math.atan2(this.startVector.x, this.startVector.y));
        float radiansTo = (float) Math.toDegrees(Math.atan2(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)));
        float newLength = (float) Math.sqrt((dy * dy) + (dx * dx));
        this.twoFingerEndLength = newLength;
        // Scale is relative to the last accepted length: 200 at start and 220 now gives 1.1. The
        // start length goes through ClipEffectHelper.nonZero before dividing.
        float scale = newLength / ClipEffectHelper.nonZero(this.twoFingerStartLength);

        if (CommonUtils.isLevelEnabled(4)) {
            String logMessage = "method->onTouchMoveEvent mTwoFingerEndLength: " + this.twoFingerEndLength + " mTwoFingerStartLength: " + this.twoFingerStartLength;
            Log.i("MultiFingersGestureStrategy", logMessage);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("MultiFingersGestureStrategy", logMessage);
            }
        }

        // Take the shorter way round when the angle wraps past 180 degrees
        float angleDiff = radiansTo - radiansFrom;
        // For example, going from 170 to -175 gives -345. Because the new angle is less than the
        // old one, the sign is +1 and the change becomes 15.
        if (Math.abs(angleDiff) > 180.0f) {
            float sign = radiansTo < radiansFrom ? 1.0f : -1.0f;
            angleDiff = sign * (360 - Math.abs(angleDiff));
        }

        // Before rotation starts, startVector stays at the down vector, so the test is on total
        // turn since down. Afterwards it is reset on every move, so each change is the step since
        // the last move.
        if (!this.rotationStarted && Math.abs(angleDiff) < this.rotateThreshold) {
            angleDiff = 0.0f;
        } else {
            this.rotationStarted = true;
            this.startVector.set(dx, dy);
        }

        // With no listener, the change counts as accepted.
        boolean scaleResult = true;
        if (listener != null) {
            scaleResult = listener.onTouch(scale, angleDiff, currentPoint, false);
        }

        // Only an accepted change moves the baseline, so a rejected scale is measured again from
        // the old length on the next move.
        if (scaleResult) {
            this.twoFingerStartLength = this.twoFingerEndLength;
        }

        if (CommonUtils.isLevelEnabled(4)) {
            StringBuilder builder = new StringBuilder("method->onTouchMoveEvent scaleResult: ");
            builder.append(scaleResult);
            builder.append(" newDegree: ");
            builder.append(radiansTo);
            builder.append(" oldDegree: ");
            a_2.x(builder, radiansFrom, " degree: ", angleDiff, " hasStartedRotate: ");
            String logMessage = builder.append(this.rotationStarted).append(" mTwoFingerStartLength: ").append(this.twoFingerStartLength).toString();
            Log.i("MultiFingersGestureStrategy", logMessage);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("MultiFingersGestureStrategy", logMessage);
            }
        }
    }

    @Override
    public boolean onTouchDownEvent(MotionEvent event, ShotGestureListener listener) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Each new two-finger gesture must pass the rotation threshold again before any angle is
        // reported.
        this.rotationStarted = false;

        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        this.twoFingerStartLength = (float) Math.sqrt(dy * dy + dx * dx);
        this.startVector.set(dx, dy);

        if (CommonUtils.isLevelEnabled(4)) {
            String logMessage = "method->onTouchDownEvent mTwoFingerStartLength: " + this.twoFingerStartLength;
            Log.i("MultiFingersGestureStrategy", logMessage);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("MultiFingersGestureStrategy", logMessage);
            }
        }

        return true;
    }
}
