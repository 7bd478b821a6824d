/*
 * An abstract horizontal ruler view that draws tick marks, a center indicator and a marker dot,
 * and maps its horizontal scroll position to a scale value. Touch drags move offsetX, the x
 * position of scale 0, within the range from scale 0 to getMaxScale(). A release can start a fling
 * animation, flag a snap to the nearest tick, or animate toward a target scale. onDraw turns
 * offsetX into currentScale and reports it to the ResultListener. Subclasses implement refresh()
 * and may override the interval, count and range getters.
 */
package com.synerix.android.mvmaker.mveditor.edit.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import callback.ViewCallback;

import com.google.common.base.m_2;
import com.vidma.editor.R;

import feedback.HapticFeedback;

import kotlin.Lazy;
import kotlin.LazyKt;

import util.ViewUtils;

public abstract class ScaleRuler extends View {
    /**
     * X coordinate where scale 0 sits; the scale under the center line is derived from it.
     */
    public float offsetX;
    public float touchX;
    /**
     * Offset at the end of the last gesture; a MOVE adds the finger's travel since DOWN to it.
     */
    public float lastOffsetX;
    public long lastTickTime;
    public ResultListener onResultListener;
    public boolean isTouchUp;
    public ScrollListener scrollListener;
    public boolean flingEnabled;
    /**
     * Set on a slow release; the next onDraw animates offsetX onto the nearest tick.
     */
    public boolean needsAlign;
    public int drawX;
    public float downX;
    public ValueStrategy minValueStrategy = new MinIntervalStrategy(this);
    public final ViewCallback viewCallback = new ViewCallback(this, 13);
    /**
     * -1 is a sentinel: while it differs, the next onDraw positions the ruler at this scale once
     * and then resets it to -1.
     */
    public float firstScale;
    /**
     * -1 means no pending animation; any other value makes onDraw animate from currentScale to
     * this scale.
     */
    public float targetScale;
    public float currentScale;
    public ValueAnimator animator;
    public final VelocityTracker velocityTracker;
    public String scaleText;
    public final Paint smallScalePaint;
    public final Paint midScalePaint;
    public final Paint indicatorPaint;
    public final Paint dotPaint;
    public int lastTickScale;
    /**
     * Passed to onValueResult; DOWN sets it true and setScaleValue sets it false.
     */
    public boolean fromUser;
    public final Lazy<Rect> paddingRectLazy;
    public final int rulerHeight;
    /**
     * Half of the 6-unit dimension after the float is cut to int, so integer division drops any
     * odd remainder.
     */
    public final int scaleGap;
    public final float smallScaleLength;
    public final float midScaleLength;
    public final float heightPadding;
    public final float dotRadius;
    public final float heightExtra;
    public final float dotOffset;

    public ScaleRuler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float firstScaleNum = this.firstScale = getFirstScaleNum();
        this.targetScale = -1.0f;
        this.currentScale = firstScaleNum;
        this.animator = new ValueAnimator();
        this.velocityTracker = VelocityTracker.obtain();
        this.scaleText = String.valueOf(this.firstScale);
        this.smallScalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.midScalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect();
        this.lastTickScale = -1;
        this.fromUser = true;
        // Created on first use; onDraw only needs it when horizontal padding is set.
        this.paddingRectLazy = LazyKt.lazy(Rect::new);

        this.rulerHeight = (int) ViewUtils.applyDimension(20.0f, 1, context);
        this.scaleGap = (int) ViewUtils.applyDimension(6.0f, 1, context) / 2;
        this.smallScaleLength = ViewUtils.applyDimension(10.0f, 1, context);
        this.midScaleLength = ViewUtils.applyDimension(20.0f, 1, context);
        this.heightPadding = ViewUtils.applyDimension(6.0f, 1, context);
        this.dotRadius = ViewUtils.applyDimension(2.0f, 1, context);
        this.heightExtra = ViewUtils.applyDimension(7.0f, 1, context);

        this.smallScalePaint.setColor(ContextCompat.getColor(context, R.color.white_alpha60));
        this.midScalePaint.setColor(ContextCompat.getColor(context, R.color.white));
        this.indicatorPaint.setColor(ContextCompat.getColor(context, R.color.theme_color));
        textPaint.setColor(ContextCompat.getColor(context, R.color.text_color_light));
        this.dotPaint.setColor(ContextCompat.getColor(context, R.color.white));

        textPaint.setStyle(Paint.Style.FILL);
        this.smallScalePaint.setStyle(Paint.Style.FILL);
        this.midScalePaint.setStyle(Paint.Style.FILL);
        this.indicatorPaint.setStyle(Paint.Style.FILL);

        this.indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        this.midScalePaint.setStrokeCap(Paint.Cap.ROUND);
        this.smallScalePaint.setStrokeCap(Paint.Cap.ROUND);

        this.smallScalePaint.setStrokeWidth(ViewUtils.applyDimension(1.0f, 1, context));
        this.midScalePaint.setStrokeWidth(ViewUtils.applyDimension(1.0f, 1, context));
        this.indicatorPaint.setStrokeWidth(ViewUtils.applyDimension(2.0f, 1, context));
        textPaint.setTextSize(ViewUtils.applyDimension(12.0f, 2, context));
        this.dotOffset = ViewUtils.applyDimension(15.0f, 1, context);
        String str = this.scaleText;
        textPaint.getTextBounds(str, 0, str.length(), rect);
    }

    private final Rect getPaddingRect() {
        return this.paddingRectLazy.getValue();
    }

    /**
     * Returns the offsetX that puts the given scale under the center line. For example, with width
     * 1080, gap 9 and count 1, scale 50 gives 540 - 450 = 90, and scale 0 gives 540.
     */
    public final float scaleToOffset(float scale) {
        float halfWidth = getWidth() / 2;
        float gap = getScaleGap();
        return halfWidth - getScaleCount() * gap * scale;
    }

    /**
     * Called at the start of every draw, again after drawing when fully opaque, and during
     * measuring when the height is not exact.
     */
    public abstract void refresh();

    public final float getCurrentScale() {
        return this.currentScale;
    }

    /**
     * Multiplies both the mid and small intervals; with the defaults 1, 10 and 2, every 10th index
     * is a mid tick, other even indices are small ticks, and odd indices draw nothing.
     */
    public int getDrawLindMod() {
        return 1;
    }

    public final float getFirstScale() {
        return this.firstScale;
    }

    public float getFirstScaleNum() {
        return 50.0f;
    }

    public int getImportantScale() {
        return 50;
    }

    public float getMaxScale() {
        return 100.0f;
    }

    public int getMidScaleInterval() {
        return 10;
    }

    public float getMinInterval() {
        return 0.0f;
    }

    public final ValueStrategy getMinValueStrategy() {
        return this.minValueStrategy;
    }

    public final ResultListener getOnResultListener() {
        return this.onResultListener;
    }

    public float getScaleCount() {
        return 1.0f;
    }

    public int getScaleGap() {
        return this.scaleGap;
    }

    public final ScrollListener getScrollListener() {
        return this.scrollListener;
    }

    public int getSmallScaleInterval() {
        return 2;
    }

    /**
     * Draws one frame and, as a side effect, recomputes currentScale and notifies the listener on
     * every frame, including frames driven by animations.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        refresh();
        int paddingTop = getPaddingTop();
        if (paddingTop > 0) {
            canvas.translate(0.0f, paddingTop);
        }
        if (getPaddingStart() > 0 || getPaddingEnd() > 0) {
            canvas.getClipBounds(getPaddingRect());
            Rect paddingRect = getPaddingRect();
            paddingRect.left += getPaddingStart();
            paddingRect.right -= getPaddingEnd();
            canvas.clipRect(getPaddingRect());
        }
        // Applying the initial scale here rather than in the constructor waits until getWidth() is
        // known, because scaleToOffset depends on it.
        if (this.firstScale != -1.0f) {
            this.lastOffsetX = this.offsetX = scaleToOffset(this.firstScale);
            this.firstScale = -1.0f;
        }
        if (this.targetScale != -1.0f) {
            this.lastOffsetX = this.offsetX;
            if (!this.animator.isRunning()) {
                ValueAnimator ofFloat = ValueAnimator.ofFloat(scaleToOffset(this.currentScale), scaleToOffset(this.targetScale));
                this.animator = ofFloat;
                ofFloat.addUpdateListener(new ZoomAnimatorListener(this, 1));
                this.animator.addListener(new ScaleAnimatorListener(this, 1));
                // The duration is the pixel distance divided by 100, so a 450 px move lasts about
                // 4 ms.
                this.animator.setDuration(Math.abs((long) ((scaleToOffset(this.targetScale) - scaleToOffset(this.currentScale)) / 100)));
                this.animator.start();
            }
        }
        // scaleIndex is the index of the tick at the canvas's left edge, and scaleOffset is where
        // that tick lands. For offsetX = 95 and gap 9, index -10 is drawn at x = 5, which puts
        // scale 0 at 5 + 90 = 95. For offsetX = -40, Java's signed % gives index 4 at x = -4.
        int scaleIndex = (int) (-(this.offsetX / getScaleGap()));
        float scaleOffset = this.offsetX % getScaleGap();
        canvas.save();
        this.drawX = 0;
        // Example: offsetX 95, width 1080, gap 9. 540 % 9 = 0, so the phase is 95 % 9 = 5 and the
        // gap left above it is 4. Since 5 >= 4, the target is 99, where (540 - 99) / 9 = 49
        // exactly.
        if (this.needsAlign) {
            // Snap to the nearest scale line
            float width = this.offsetX - ((getWidth() / 2) % getScaleGap());
            float scaleGap3 = getScaleGap();
            float abs = (width % scaleGap3);
            // A zero or negative remainder is folded into (0, gap]. An exact tick gives abs = gap,
            // so abs3 = 0 and the target equals offsetX, which means no movement.
            if (abs <= 0.0f) {
                abs = scaleGap3 - Math.abs(abs);
            }
            int abs2 = (int) Math.abs(abs);
            int abs3 = (int) (scaleGap3 - Math.abs(abs));
            float f = this.offsetX - abs2;
            if (abs2 >= abs3) {
                f = this.offsetX + abs3;
            }
            // The flag is cleared only once the animation starts, so a snap requested while
            // another animation runs is retried on the next draw.
            if (!this.animator.isRunning()) {
                ValueAnimator ofFloat2 = ValueAnimator.ofFloat(this.offsetX, f);
                this.animator = ofFloat2;
                ofFloat2.addUpdateListener(new ZoomAnimatorListener(this, 2));
                this.animator.addListener(new ScaleAnimatorListener(this, 2));
                this.animator.setDuration(300L);
                this.animator.start();
                this.needsAlign = false;
            }
            scaleIndex = (int) (-(this.offsetX / getScaleGap()));
            scaleOffset = this.offsetX % getScaleGap();
        }
        canvas.translate(scaleOffset, 0.0f);
        float halfWidth = getWidth() / 2;
        float scaleGap4 = getScaleGap();
        float offset = this.offsetX;
        // Throws ClassCastException unless the strategy is a MinIntervalStrategy.
        float minInterval = ViewUtils.applyMinInterval(this.currentScale = m_2.D0((halfWidth - offset) / (getScaleCount() * scaleGap4)), ((MinIntervalStrategy) this.minValueStrategy).scaleView.getMinInterval());
        // The value passed on is the derived scale after applyMinInterval, not the raw
        // currentScale.
        boolean enabled = this.fromUser;
        ResultListener listener = this.onResultListener;
        if (listener != null) {
            listener.onValueResult(minInterval, this.isTouchUp, enabled);
        }
        ValueStrategy strategy = this.minValueStrategy;
        this.scaleText = String.valueOf((int) ViewUtils.applyMinInterval(this.currentScale, ((MinIntervalStrategy) strategy).scaleView.getMinInterval()));
        // Steps one gap at a time across the view width, advancing both the tick index and the
        // canvas translation.
        while (this.drawX < getWidth()) {
            int midScaleInterval = getMidScaleInterval();
            if (scaleIndex % (getDrawLindMod() * midScaleInterval) == 0) {
                float f2 = this.offsetX;
                // A mid tick is skipped when offsetX is non-negative and the tick lies more than
                // one gap left of scale 0. It is also skipped from the position of scale max+1
                // onward.
                if ((!(f2 >= 0.0f) || !(this.drawX < f2 - getScaleGap()))
                        && !(getWidth() / 2 - this.drawX <= scaleToOffset(getMaxScale() + 1) - this.offsetX)) {
                    float LenghtOff = (this.rulerHeight - this.smallScaleLength) / 2;
                    canvas.drawLine(0.0f, LenghtOff, 0.0f, LenghtOff + this.midScaleLength, this.midScalePaint);
                    // The dot sits below the mid tick whose index equals the important scale of
                    // the view held by viewCallback.
                    if (scaleIndex == ((ScaleRuler) this.viewCallback.view).getImportantScale()) {
                        canvas.drawCircle(0.0f, LenghtOff + this.smallScaleLength + this.dotOffset, this.dotRadius, this.dotPaint);
                    }
                }
            } else {
                int smallScaleInterval = getSmallScaleInterval();
                if (scaleIndex % (getDrawLindMod() * smallScaleInterval) == 0) {
                    float f3 = this.offsetX;
                    // Small ticks use a tighter bound than mid ticks: they stop left of scale 0
                    // itself and after scale max.
                    if ((!(f3 >= 0.0f) || !(this.drawX < f3))
                            && !(getWidth() / 2 - this.drawX < scaleToOffset(getMaxScale()) - this.offsetX)) {
                        // Centers the small tick on the mid tick. With rulerHeight 20, small
                        // length 10 and mid length 20, the mid tick spans 5 to 25 and the small
                        // tick spans 10 to 20, so both are centered at 15.
                        float LenghtOff2 = (this.midScaleLength - this.smallScaleLength) / 2.0f + (this.rulerHeight - this.smallScaleLength) / 2.0f;
                        canvas.drawLine(0.0f, LenghtOff2, 0.0f, LenghtOff2 + this.smallScaleLength, this.smallScalePaint);
                    }
                }
            }
            scaleIndex++;
            this.drawX += getScaleGap();
            canvas.translate(getScaleGap(), 0.0f);
        }
        canvas.restore();
        // The indicator and the second refresh run only at full opacity, matching onTouchEvent,
        // which ignores touches below alpha 1.
        if (getAlpha() == 1.0f) {
            float LenghtOff3 = (this.rulerHeight - this.smallScaleLength) / 2;
            canvas.drawLine(getWidth() / 2, LenghtOff3, getWidth() / 2, LenghtOff3 + this.rulerHeight, this.indicatorPaint);
        }
        if (getAlpha() == 1.0f) {
            refresh();
        }
        ResultListener resultListener = this.onResultListener;
        if (resultListener != null) {
            resultListener.onTextResult(this.scaleText);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int height;
        // Integer.MIN_VALUE is AT_MOST and 0 is UNSPECIFIED, so only an EXACTLY spec keeps the
        // given height. Otherwise the height is built from the ruler's own dimensions, and
        // vertical padding is added in either case.
        if (mode != Integer.MIN_VALUE && mode != 0) {
            height = View.MeasureSpec.getSize(heightMeasureSpec);
        } else {
            refresh();
            height = (int) (0 + this.heightPadding + this.rulerHeight + this.heightExtra + this.dotRadius);
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height + getPaddingBottom() + getPaddingTop());
    }

    /**
     * Returns false, so no gesture is tracked, when the view is translucent. A disabled view also
     * declines DOWN and MOVE, but UP and CANCEL still run.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean isUp = (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP);
        this.isTouchUp = isUp;
        if (getAlpha() < 1.0f) {
            return false;
        }
        Integer actionValue = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
        if (!isEnabled() && ((actionValue != null && actionValue.intValue() == 0) || (actionValue != null && actionValue.intValue() == 2))) {
            return false;
        }
        this.touchX = motionEvent.getX();
        this.needsAlign = false;
        VelocityTracker velocityTracker = this.velocityTracker;
        velocityTracker.addMovement(motionEvent);
        // Velocity is measured per 500 ms, so the 50 threshold and the /80 and /6 factors below
        // are in pixels per half second.
        velocityTracker.computeCurrentVelocity(500);
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    // The clamp keeps offsetX between scaleToOffset(getMaxScale()) and width / 2,
                    // which is scaleToOffset(0).
                    this.offsetX = this.touchX - this.downX + this.lastOffsetX;

                    float widthAnimOffset = getWidth() / 2;
                    if (this.offsetX >= widthAnimOffset) {
                        this.offsetX = widthAnimOffset;
                    } else {
                        float maxOffset = scaleToOffset(getMaxScale());
                        if (this.offsetX <= maxOffset) {
                            this.offsetX = maxOffset;
                        }
                    }
                    float offset = this.offsetX;
                    int tickScale = m_2.D0(((getWidth() / 2) - offset) / (getScaleCount() * getScaleGap()));
                    // Haptic feedback fires only on mid-tick scales, either when the scale differs
                    // from the last one that ticked or after more than 1000 ms. lastTickScale
                    // changes only on mid ticks.
                    if (tickScale != this.lastTickScale || SystemClock.elapsedRealtime() - this.lastTickTime > 1000L) {
                        boolean onMidScale = tickScale % (getMidScaleInterval() * getDrawLindMod()) == 0;
                        if (onMidScale) {
                            this.lastTickScale = tickScale;
                            this.lastTickTime = SystemClock.elapsedRealtime();
                        }
                        if (onMidScale) {
                            HapticFeedback.perform(this);
                        }
                    }
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    this.lastOffsetX = this.offsetX;
                    velocityTracker.clear();
                }
            } else {
                this.lastOffsetX = this.offsetX;
                if (this.flingEnabled) {
                    int xVelocity = (int) velocityTracker.getXVelocity();
                    // Below 50 px per 500 ms the release counts as a stop and only snaps.
                    // Otherwise an int animation runs from 0 to velocity / 80 over |velocity / 6|
                    // ms; for example, 800 gives 0 to 10 over 133 ms.
                    if (Math.abs(xVelocity) < 50) {
                        this.needsAlign = true;
                    } else if (!this.animator.isRunning()) {
                        int end = xVelocity / 80;
                        ValueAnimator duration = ValueAnimator.ofInt(0, end).setDuration(Math.abs(xVelocity / 6));
                        this.animator = duration;
                        duration.setInterpolator(new DecelerateInterpolator());
                        this.animator.addUpdateListener(new ZoomAnimatorListener(this, 0));
                        this.animator.addListener(new ScaleAnimatorListener(this, 0));
                        this.animator.start();
                    }
                    velocityTracker.clear();
                } else {
                    // Without fling, setting the target to the current scale makes onDraw start an
                    // offset animation toward it.
                    this.targetScale = this.currentScale;
                    invalidate();
                }
            }
        } else {
            // Stopping a running animation lets the finger take over from the current position.
            if (this.animator.isRunning()) {
                this.animator.end();
                this.animator.cancel();
            }
            this.fromUser = true;
            this.downX = motionEvent.getX();
        }
        invalidate();
        return true;
    }

    public final void setCurrentScale(float f) {
        this.currentScale = f;
    }

    public final void setFirstScale(float f) {
        this.firstScale = f;
    }

    public final void setMinValueStrategy(ValueStrategy strategy) {
        this.minValueStrategy = strategy;
    }

    public final void setOnResultListener(ResultListener listener) {
        this.onResultListener = listener;
    }

    /**
     * Marks the change as programmatic until the next DOWN, and moves the ruler without animation.
     */
    public final void setScaleValue(float f) {
        this.fromUser = false;
        this.lastOffsetX = this.offsetX = scaleToOffset(f);
        invalidate();
    }

    public final void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }
}
