/*
 * Turns touches on the overlay into moves and turns of the mask. One finger shifts the mask by how
 * far it moved since the last event; a second finger starts a turn measured against the angle and
 * rotation at that moment, so each move sets the rotation outright instead of adding up small
 * steps. The fields carry this state from one touch event to the next.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The transparent overlay over the preview while the mask panel is open (activity_edit's
 * maskZoom). One finger moves the mask, two fingers turn it; the MaskView next to it in the layout
 * draws the result. rotation is the mask's angle in degrees, lastRotation the angle when the
 * current gesture began. After each gesture onDataChangeListener is told.
 */
public class ZoomView extends View {
    public float rotation;
    public float lastRotation;
    public MaskSelectionListener onDataChangeListener;
    public MaskCallback onGestureListener;
    private MaskView maskView;

    private float lastX;
    private float lastY;
    private float startAngle;
    /**
     * True from the second finger landing until a finger lifts; while set, moves turn the mask and
     * never shift it.
     */
    private boolean rotating;
    /**
     * Set by any move, so a tap without movement does not report a change.
     */
    private boolean moved;

    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDataChangeListener(MaskSelectionListener listener) {
        this.onDataChangeListener = listener;
    }

    public void setOnGestureListener(MaskCallback listener) {
        this.onGestureListener = listener;
    }

    /** The MaskView this overlay drives: the first MaskView among its parent's children. */
    public MaskView getMaskView() {
        // Found once and cached; if no MaskView is found yet, the next call searches again.
        if (maskView == null && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof MaskView) {
                    maskView = (MaskView) child;
                    break;
                }
            }
        }
        return maskView;
    }

    /**
     * Angle of the line from pointer 0 to pointer 1, from -180 to 180 degrees. Since screen y
     * grows downward, a second finger equally right of and below the first gives 45.
     */
    private static float angle(MotionEvent event) {
        double dx = event.getX(1) - event.getX(0);
        double dy = event.getY(1) - event.getY(0);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MaskView mask = getMaskView();
        if (mask == null) {
            // Returning false lets the touch pass to the views below.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                lastRotation = rotation;
                rotating = false;
                moved = false;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startAngle = angle(event);
                    lastRotation = rotation;
                    rotating = true;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rotating && event.getPointerCount() >= 2) {
                    // Example: the turn starts at rotation 10 with the fingers at 30 degrees; when
                    // they reach 50, rotation becomes 10 + (50 - 30) = 30.
                    rotation = lastRotation + (angle(event) - startAngle);
                    mask.setMaskRotation(rotation);
                } else if (!rotating) {
                    // Uses pointer 0, measured from where it was at the previous event.
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                    mask.setTransX(mask.getTransX() + dx);
                    mask.setTransY(mask.getTransY() + dy);
                }
                moved = true;
                mask.invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (rotating) {
                    // The remaining finger goes on moving from where it is now.
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(remaining);
                    lastY = event.getY(remaining);
                    lastRotation = rotation;
                    rotating = false;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastRotation = rotation;
                rotating = false;
                if (moved && onDataChangeListener != null) {
                    onDataChangeListener.onMaskChanged();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
