/*
 * Gesture callback base class: six hooks default to empty bodies so subclasses override only those
 * they need, while onCancel, onPress, onScroll and onTouch must be implemented.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview;

import android.graphics.PointF;

public abstract class ShotGestureListener {

    public void onDoubleTap() {

    }

    public void onFlingStart() {

    }

    public void onLongPress() {

    }

    public void onRelease() {

    }

    public void onZoomEnd() {

    }

    public void onZoomStart() {
    }

    public abstract void onCancel();

    public abstract void onPress();

    public abstract void onScroll(PointF downPos, PointF movePos);

    public abstract boolean onTouch(float x1, float y1, PointF point, boolean index);
}
