/*
 * Base class for panels sized from the screen bottom by a top handle, between two limits: the
 * menu_height dimension when collapsed and getHalfHeight() when expanded. Subclasses supply those
 * limits, the duration, the release threshold and a tracking hook. HandleGestureListener and
 * HandleTouchListener drive the panel through onTouchRelease, animateTo, toggleCollapse and
 * animateExpand. scrollBy and snapToNearest move or settle the height without touch events. Every
 * method treats the height in view's LayoutParams as the current state.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.base.CommonExtsKt;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

public abstract class TopHandleAnimation {
    /**
     * Optional; when it is null, resize notifications are skipped.
     */
    public OnExpandChangedListener listener;
    public final Context context;
    public final View view;

    public TopHandleAnimation(Context context, ConstraintLayout view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Settles an in-between height at the nearer limit. Example with limits 200 and 1000: 500 is
     * 300 above the minimum, below the 400 midpoint, so it collapses; 700 expands. A height
     * already at either limit is left alone.
     */
    public final void snapToNearest() {
        int minHeight = (int) context.getResources().getDimension(R.dimen.menu_height);
        int maxHeight = getHalfHeight();
        int currentHeight = view.getLayoutParams().height;
        if (currentHeight != minHeight && currentHeight != maxHeight) {
            if ((currentHeight - minHeight) < ((maxHeight - minHeight) / 2)) {
                animateTo(true);
            } else {
                animateTo(false);
            }
        }
    }

    public final void onTouchRelease(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The threshold is the midpoint of the full and half heights. The panel collapses when the
        // finger lifts closer than that to the screen bottom. Example: full 1600 and half 1000
        // give 1300 on a 2000 px screen, so a release at y 800 collapses and one at y 600 expands.
        int collapsed = (getFullHeight() + getHalfHeight()) / 2;
        float rawY = event.getRawY();
        if (((float) collapsed + rawY)
                > ((float) CommonExtsKt.getScreenHeight(context))) {
            animateTo(true);
        } else {
            animateTo(false);
        }
    }

    // ===========================================
    // Animation utilities
    // ===========================================

    public final void animateCollapse(
            int currentHeight, int targetHeight, ViewGroup.LayoutParams params, long durationMillis) {
        // collapseY is the height to lose and is positive when shrinking: going from 1000 to 200
        // animates from 0 up to 800.
        int collapseY = -(targetHeight - currentHeight);
        ValueAnimator anim = ValueAnimator.ofInt(0, collapseY);
        anim.setDuration(durationMillis);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(new HeightAnimatorListener(this, collapseY, params, targetHeight));
        anim.start();
    }

    public final void animateExpand(
            int currentHeight, int targetHeight, ViewGroup.LayoutParams params, long durationMillis) {
        trackCollapse();

        // Runs after the tracking hook. The final height is applied at once, and the view is
        // shifted down by the height gained; the offset then animates back to 0. Example: going
        // from 200 to 1000 starts the translation at 800.
        params.height = targetHeight;
        view.setLayoutParams(params);

        int expandY = targetHeight - currentHeight;
        view.setTranslationY(expandY);
        ValueAnimator anim = ValueAnimator.ofInt(expandY, 0);
        anim.setDuration(durationMillis);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(new TranslationAnimatorListener(this, expandY));
        anim.start();
    }

    public final void toggleCollapse() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int minHeight = (int) context.getResources().getDimension(R.dimen.menu_height);
        int maxHeight = getHalfHeight();
        if (params.height == maxHeight) {
            animateCollapse(maxHeight, minHeight, params, getDuration());
        }
    }

    public final void animateTo(boolean collapse) {
        View view = this.view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        Context context = this.context;
        if (collapse) {
            int minHeight = (int) context.getResources().getDimension(R.dimen.menu_height);
            int currentHeight = params.height;
            int maxHeight = getHalfHeight();
            // The duration scales with the share of full travel still left. Example with limits
            // 200 and 1000, duration 300 and height 600: 400 / 800 * 300 = 150 ms either way.
            long duration = (long) Math.abs((currentHeight - minHeight) * 1.0f / (maxHeight - minHeight) * getDuration());
            animateCollapse(currentHeight, minHeight, params, duration);
        } else {
            int minHeight = (int) context.getResources().getDimension(R.dimen.menu_height);
            int currentHeight = params.height;
            int maxHeight = getHalfHeight();
            long duration = (long) Math.abs((maxHeight - currentHeight) * 1.0f / (maxHeight - minHeight) * getDuration());
            animateExpand(currentHeight, maxHeight, params, duration);
        }
    }

    /**
     * FxPullUpAnimation, ModeHandleAnimation and PopupAnimation each return 300 instead.
     */
    public long getDuration() {
        return 500L;
    }

    public abstract int getFullHeight();

    public abstract int getHalfHeight();

    /**
     * When this is false, resizes that stop between the limits notify the listener with false.
     */
    public abstract boolean canStayOpen();

    public abstract void trackCollapse();


    /**
     * Moves the height by offsetY (positive grows the panel), clamped to the limits, and returns
     * the change actually applied. Example with limits 200 and 1000: from 950, +100 pins at 1000
     * and returns 50. At 1000, another +100 returns 0 without touching the layout.
     */
    public final int scrollBy(int offsetY) {
        if (offsetY == 0) {
            return 0;
        }

        View view = this.view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int minHeight = (int) context.getResources().getDimension(R.dimen.menu_height);
        int maxHeight = getHalfHeight();
        int currentH = params.height;
        int movedH = offsetY + currentH;
        if (!((movedH > maxHeight && currentH == maxHeight)
                || (movedH < minHeight && currentH == minHeight))) {
            if (movedH >= maxHeight) {
                OnExpandChangedListener listener = this.listener;
                if (listener != null) {
                    listener.onExpandChanged(true);
                }
                params.height = (maxHeight);
            } else {
                if (movedH <= minHeight) {
                    OnExpandChangedListener listener = this.listener;
                    if (listener != null) {
                        listener.onExpandChanged(true);
                    }
                    params.height = (minHeight);
                } else {
                    if (!this.canStayOpen()) {
                        OnExpandChangedListener listener = this.listener;
                        if (listener != null) {
                            listener.onExpandChanged(false);
                        }
                    }
                    params.height = (movedH);
                }
            }
            view.setLayoutParams(params);
            return params.height - currentH;
        }
        return 0;
    }


}
