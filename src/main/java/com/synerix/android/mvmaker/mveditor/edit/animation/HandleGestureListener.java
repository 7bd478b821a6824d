/*
 * Turns gestures on a drag handle into height changes of the wrapped TopHandleAnimation. A drag
 * sets the height to the finger's distance from the screen bottom, clamped between the menu height
 * and the half height. A fling is classified by angle and either opens or closes the panel fully,
 * or falls back to the release snap. A tap on a panel exactly at either limit toggles it.
 * HandleTouchListener feeds this class through a GestureDetector.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.base.CommonExtsKt;
import com.synerix.android.mvmaker.mveditor.edit.stick.Direction;
import com.synerix.android.mvmaker.mveditor.edit.stick.RangeUtils;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import app.util.CommonUtils;

public final class HandleGestureListener implements GestureDetector.OnGestureListener {

    public final TopHandleAnimation animation;

    @Override
    public final boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        // A fling with no recorded start event cannot be classified and is left unhandled.
        if (e1 == null) {
            return false;
        }
        TopHandleAnimation handleAnimation = animation;
        Direction direction = null;
        float dX = e1.getRawX();
        float dY = e1.getRawY();
        float eX = e2.getRawX();
        // Screen y grows downward, so start y minus end y makes an upward swipe positive. Adding
        // pi and then 180 degrees cancels out under the modulo, leaving the usual angle in [0,
        // 360). Example: a straight-up swipe gives atan2(100, 0) = pi/2, so (270 + 180) % 360 =
        // 90. A leftward swipe gives 180.
        double rad = Math.atan2(dY - e2.getRawY(), eX - dX) + 3.141592653589793;
        double angle = (rad * 180 / 3.141592653589793 + 180) % 360;
        Direction.Companion.getClass();
        // The bands are 25 to 165 for up, 0 to 25 or 345 to 360 for right, and 200 to 345 for
        // down. The remaining band, roughly 165 to 200, is left.
        if (RangeUtils.inRange(angle, 25.0f, 165.0f)) {
            direction = Direction.up;
        } else if (RangeUtils.inRange(angle, 0.0f, 25.0f) || RangeUtils.inRange(angle, 345.0f, 360.0f)) {
            direction = Direction.right;
        } else if (RangeUtils.inRange(angle, 200.0f, 345.0f)) {
            direction = Direction.down;
        } else {
            direction = Direction.left;
        }

        // The message is built only when level 4 is enabled, and written only when debugEnabled is
        // also set.
        if (CommonUtils.isLevelEnabled(4)) {
            String msg =
                coil.fetch.d_2.k(
                    "method->onFling direction: ",
                    direction != null ? direction.name() : null,
                    "TopHandleAnimation"
                );
            if (CommonUtils.debugEnabled) {
                LogHelper.info("TopHandleAnimation", msg);
            }
        }

        // A vertical fling faster than 100 either way opens or closes the panel fully. A slower
        // one snaps by where the finger lifted.
        if (direction == Direction.up) {
            if (Math.abs(velocityY) > 100.0f) {
                handleAnimation.animateTo(false);
            } else {
                handleAnimation.onTouchRelease(e2);
            }
            return true;
        } else if (direction == Direction.down) {
            if (Math.abs(velocityY) > 100.0f) {
                handleAnimation.animateTo(true);
            } else {
                handleAnimation.onTouchRelease(e2);
            }
        } else {
            // Horizontal flings go unconsumed, so HandleTouchListener runs the release snap itself
            // on the up event.
            return false;
        }

        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final boolean onScroll(
        MotionEvent e1,
        MotionEvent e2,
        float distanceX,
        float distanceY
    ) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        TopHandleAnimation handleAnimation = animation;
        // Example with a 2000 px screen, half height 1000 and menu height 200: a finger at y 1300
        // gives 700, which is kept and reported as not at a limit unless canStayOpen. A finger at
        // y 900 gives 1100, which is pinned to 1000 and reported as at a limit.
        int currentY = (int) e2.getRawY();
        View view = handleAnimation.view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        Context context = handleAnimation.context;
        int lowerBoundary = (int) context.getResources().getDimension(R.dimen.menu_height);
        int upperBoundary = handleAnimation.getHalfHeight();
        int heightDiff = CommonExtsKt.getScreenHeight(context) - currentY;
        if (heightDiff >= upperBoundary) {
            OnExpandChangedListener listener = handleAnimation.listener;
            if (listener != null) {
                listener.onExpandChanged(true);
            }
            params.height = upperBoundary;
        } else if (heightDiff <= lowerBoundary) {
            OnExpandChangedListener listener = handleAnimation.listener;
            if (listener != null) {
                listener.onExpandChanged(true);
            }
            params.height = lowerBoundary;
        } else {
            if (!handleAnimation.canStayOpen()) {
                OnExpandChangedListener listener = handleAnimation.listener;
                if (listener != null) {
                    listener.onExpandChanged(false);
                }
            }
            params.height = heightDiff;
        }
        view.setLayoutParams(params);
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
		if (CommonUtils.isLevelEnabled(4)) {
			String msg = "method->onSingleTapUp [e = " + e + "]";
			Log.i("TopHandleAnimation", msg);
			if (CommonUtils.debugEnabled) {
				LogHelper.info("TopHandleAnimation", msg);
			}
		}
        TopHandleAnimation handleAnimation = animation;
        // A tap exactly at the half height collapses the panel, and a tap exactly at the menu
        // height expands it over the full duration. A tap at any other height changes nothing.
        if (handleAnimation.view.getLayoutParams().height == handleAnimation.getHalfHeight()) {
            handleAnimation.toggleCollapse();
        } else {
            ViewGroup.LayoutParams params = handleAnimation.view.getLayoutParams();
            int lowerBoundary = (int) handleAnimation.context.getResources().getDimension(R.dimen.menu_height);
            int upperBoundary = handleAnimation.getHalfHeight();
            if (params.height == lowerBoundary) {
                handleAnimation.animateExpand(lowerBoundary, upperBoundary, params, handleAnimation.getDuration());
            }
        }
        return true;
    }

    public HandleGestureListener(TopHandleAnimation animation) {
        super();
        this.animation = animation;
    }
}
