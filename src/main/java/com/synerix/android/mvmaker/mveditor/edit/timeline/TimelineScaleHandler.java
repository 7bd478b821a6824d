/*
 * Turns touch streams into zoom updates for one TimelineScaleTarget, whose type picks which view
 * class is scaled. handleTouchEvent finds a focus point and a span from the active pointers and
 * starts scaling once the span passes a threshold. After that, each move applies the scale factor
 * to the target's view, and onScaleEnd goes to the target when the gesture stops. A second mode,
 * entered while the stylus primary button is held, fixes the focus at the touch point and measures
 * span only vertically. getScaleFactor reads the span fields that handleTouchEvent maintains.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline;

import ad.TimelineUtils;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import app.callbacks.TimelineScaleTarget;

import logging.LogUtils;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.CurveSpeedScrollView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformTrackLayout;

import oj.ClipEffectHelper;

import app.databinding.BezierSpeedBinding;
import app.databinding.TrackViewBinding;

public final class TimelineScaleHandler {

    /**
     * Both are 3dp. minSpan is the span change needed to start and the threshold in stylus mode;
     * touchSlop is the normal threshold, and a pinch narrower than it ends.
     */
    public final int minSpan;

    public final int touchSlop;

    public final Context context;

    public GestureDetector gestureDetector;

    public boolean useGestureDetector;

    public boolean stylusSupported;

    public boolean scaling;

    public boolean scalingUp;

    /**
     * 0 for normal pinching, 2 for stylus-button scaling; any nonzero value makes isInScaleMode
     * true.
     */
    public int mode;

    /**
     * initialSpan is the baseline for getScaleFactor, span is the latest measurement, and lastSpan
     * is the reference for the start threshold.
     */
    public float lastSpan;

    public float initialSpan;

    public float span;

    public float focusX;

    public float focusY;

    /**
     * handleTouchEvent casts this to TimelineScaleTarget, so the constructor's argument type is
     * what it relies on.
     */
    public final TimelineTouchListener listener;

    public TimelineScaleHandler(Context context, TimelineScaleTarget listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        mode = 0;
        this.context = context;
        this.listener = listener;
        minSpan = ClipEffectHelper.dpToPx(3.0F);
        touchSlop = ClipEffectHelper.dpToPx(3.0F);
        // targetSdkVersion above 18 enables the gesture detector, and above 22 enables stylus
        // scaling.
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        if (targetSdkVersion > 18) {
            useGestureDetector = true;
            if (gestureDetector == null) {
                TrackGestureListener gestureListener = new TrackGestureListener(this, 0);
                gestureDetector = new GestureDetector(context, gestureListener, null);
            }
        }
        if (targetSdkVersion > 22) {
            stylusSupported = true;
        }
    }

    public final float getScaleFactor() {
        if (isInScaleMode()) {
            boolean scaleUp;
            // Stylus scaling grows the factor when span moves against scalingUp: with scalingUp
            // true, a span below initialSpan scales up.
            if ((!scalingUp || span >= initialSpan) && (scalingUp || span <= initialSpan)) {
                scaleUp = false;
            } else {
                scaleUp = true;
            }
            // For initialSpan 100 and span 60, x = 0.5 * 0.4 = 0.2, giving 1.2 when scaling up or
            // 0.8 otherwise.
            float x = 0.5f * Math.abs(1 - (span / initialSpan));
            float sf;
            // A baseline no wider than minSpan would make the ratio jumpy, so the factor stays 1.
            if (initialSpan <= minSpan) {
                sf = 1f;
            } else if (scaleUp) {
                sf = 1f + x;
            } else {
                sf = 1f - x;
            }
            return sf;
        } else {
            // Plain pinch ratio: span 200 over initialSpan 100 gives 2.
            if (initialSpan > 0) {
                return span / initialSpan;
            } else {
                return 1f;
            }
        }
    }

    public final boolean isInScaleMode() {
        return mode != 0;
    }

    public final void handleTouchEvent(MotionEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        event.getEventTime();
        int action = event.getActionMasked();
        if (useGestureDetector) {
            GestureDetector gestureDetector = this.gestureDetector;
            kotlin.jvm.internal.Intrinsics.checkNotNull(gestureDetector);
            gestureDetector.onTouchEvent(event);
        }
        int pointerCount = event.getPointerCount();
        boolean secondary = (event.getButtonState() & MotionEvent.BUTTON_STYLUS_PRIMARY) != 0;
        // Releasing the stylus button during stylus scaling ends the stream just like up or
        // cancel.
        boolean stylusScale = (mode == 2) && !secondary;
        boolean streamComplete = (action == MotionEvent.ACTION_UP)
                || (action == MotionEvent.ACTION_CANCEL) || stylusScale;
        // A new down also closes any scale still open, but only up, cancel or button release
        // return early.
        if ((action == MotionEvent.ACTION_DOWN) || streamComplete) {
            if (scaling) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(listener);
                ((TimelineScaleTarget) listener).onScaleEnd(this);
                scaling = false;
                lastSpan = 0;
                mode = 0;
            } else if (isInScaleMode() && streamComplete) {
                scaling = false;
                lastSpan = 0;
                mode = 0;
            }
            if (streamComplete) {
                return;
            }
        }
        // Stylus mode starts only when idle and the button is held, with the focus fixed at this
        // pointer.
        if (!scaling && stylusSupported && !isInScaleMode()
                && !streamComplete && secondary) {
            focusX = event.getX();
            focusY = event.getY();
            mode = 2;
            lastSpan = 0;
        }
        // A pointer added or lifted changes the span by itself, so these events reset the
        // baselines below.
        boolean configChange = (action == MotionEvent.ACTION_POINTER_DOWN)
                || (action == MotionEvent.ACTION_POINTER_UP)
                || (action == MotionEvent.ACTION_DOWN) || stylusScale;
        boolean pointerUp = (action == MotionEvent.ACTION_POINTER_UP);
        // The lifting pointer is left out of the sums and the divisor.
        int skipIndex = pointerUp ? event.getActionIndex() : -1;
        float sumX = 0f;
        float sumY = 0f;
        int div = pointerUp ? pointerCount - 1 : pointerCount;
        float devSumX = 0f;
        float devSumY = 0f;
        float focusX;
        float focusY;
        if (isInScaleMode()) {
            focusX = this.focusX;
            focusY = this.focusY;
            // In stylus mode, scalingUp is true while the pointer is above the fixed focus.
            this.scalingUp = event.getY() < focusY;
        } else {
            for (int i = 0; i < pointerCount; i++) {
                if (skipIndex != i) {
                    sumX += event.getX(i);
                    sumY += event.getY(i);
                }
            }
            focusX = sumX / div;
            focusY = sumY / div;
        }
        for (int i = 0; i < pointerCount; i++) {
            if (skipIndex != i) {
                devSumX += Math.abs(event.getX(i) - focusX);
                devSumY += Math.abs(event.getY(i) - focusY);
            }
        }
        // Twice the mean absolute deviation: fingers at x 100 and 300 give focus 200, deviations
        // of 100 each, and devX = 200 / 2 * 2 = 200, the finger distance.
        float devX = devSumX / div * 2;
        float devY = devSumY / div * 2;

        float span;
        if (isInScaleMode()) {
            span = devY;
        } else {
            span = (float) Math.hypot(devX, devY);
        }
        boolean wasScaling = scaling;
        // Normal pinching ends once the fingers come within touch slop or the pointer set changes.
        if (!isInScaleMode() && scaling && (span < touchSlop || configChange)) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(listener);
            ((TimelineScaleTarget) listener).onScaleEnd(this);
            scaling = false;
            lastSpan = span;
        }
        if (configChange) {
            this.initialSpan = span;
            this.span = span;
            this.lastSpan = span;
        }
        final int minSpan = isInScaleMode() ? this.minSpan : touchSlop;
        // Starting needs the span at or above the threshold, and either a pinch active when this
        // event arrived or a move of more than minSpan since lastSpan.
        if (!scaling && span >= minSpan && (wasScaling ||
                Math.abs(span - lastSpan) > this.minSpan)) {
            this.initialSpan = this.span = span;
            kotlin.jvm.internal.Intrinsics.checkNotNull(listener);
            TimelineScaleTarget scaleTarget = (TimelineScaleTarget) listener;
            HorizontalScrollView targetView = scaleTarget.view;
            switch (scaleTarget.type) {
                case 0: {
                    scaleTarget.lastScale = 1.0F;
                    CurveSpeedScrollView view = (CurveSpeedScrollView) targetView;
                    view.isScaling = true;
                    view.hasScaled = true;
                    break;
                }
                case 1:
                    // Type 1 keeps the layout's current scale as the base; its move step
                    // multiplies that base and never updates it.
                    scaleTarget.lastScale = ((TransformTrackLayout) targetView).scale;
                    break;
                default: {
                    scaleTarget.lastScale = 1.0F;
                    TimelineTrackScrollView view = (TimelineTrackScrollView) targetView;
                    view.isScaling = true;
                    view.hasScaled = true;
                    break;
                }
            }
            scaling = true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            this.span = span;
            if (scaling) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(listener);
                TimelineScaleTarget scaleTarget = (TimelineScaleTarget) listener;
                switch (scaleTarget.type) {
                    case 0: {
                        // Incremental: dividing by the previous factor scales the view by only the
                        // change since the last move, weighted by the view's zoom-out or zoom-in
                        // factor.
                        float relativeScale = getScaleFactor() / scaleTarget.lastScale;
                        CurveSpeedScrollView view = (CurveSpeedScrollView) scaleTarget.view;
                        float factor = relativeScale
                                * (relativeScale < 1.0F ? view.zoomOutFactor : view.zoomInFactor);
                        float newScale = view.scale * factor;
                        scaleTarget.lastScale = getScaleFactor();
                        // Keep the scale within [1, 9]
                        float atLeastMin = 1.0F;
                        if (!(newScale < 1.0F)) {
                            atLeastMin = newScale;
                        }
                        float clampedScale = 9.0F;
                        if (!(atLeastMin > 9.0F)) {
                            clampedScale = atLeastMin;
                        }
                        BezierSpeedBinding binding = view.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.rulerView.setScale(clampedScale);
                        view.scale = clampedScale;
                        break;
                    }
                    case 1: {
                        // Absolute: start scale times the current factor, capped at 9 and passed
                        // to coerceAtLeast with 0.1. updateScale receives the ratio to the start
                        // scale.
                        float newScale = getScaleFactor() * scaleTarget.lastScale;
                        TransformTrackLayout layout = (TransformTrackLayout) scaleTarget.view;
                        layout.scale = TimelineUtils.coerceAtLeast(!(newScale > 9.0F) ? newScale : 9.0F, 0.1F);
                        layout.updateScale(layout.scale / scaleTarget.lastScale);
                        if (LogUtils.isLoggable(3)) {
                            String message = "newScale=" + newScale;
                            Log.d("TransformTrackLayout", message);
                            if (LogUtils.writeToFile) {
                                LogHelper.log("TransformTrackLayout", message);
                            }
                        }
                        break;
                    }
                    default: {
                        float relativeScale = getScaleFactor() / scaleTarget.lastScale;
                        TimelineTrackScrollView view = (TimelineTrackScrollView) scaleTarget.view;
                        float factor = relativeScale
                                * (relativeScale < 1.0F ? view.zoomOutFactor : view.zoomInFactor);
                        float newScale = view.scale * factor;
                        // Stores the current factor so the next move divides by it.
                        scaleTarget.lastScale = getScaleFactor();
                        // Keep the scale within [0.1, 9]
                        float atLeastMin = 0.1F;
                        if (!(newScale < 0.1F)) {
                            atLeastMin = newScale;
                        }
                        float clampedScale = 9.0F;
                        if (!(atLeastMin > 9.0F)) {
                            clampedScale = atLeastMin;
                        }
                        TrackViewBinding binding = view.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.rulerView.setScale(clampedScale);
                        view.scale = clampedScale;
                        break;
                    }
                }
            } else {
                // Before scaling starts, the baseline follows the span, so only movement after the
                // start counts.
                this.initialSpan = span;
            }
        }
    }
}
