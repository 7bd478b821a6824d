/*
 * Shows a horizontal trim bar in which a time span from 0 to duration is mapped onto a pixel track
 * between minLengthValue and maxLengthValue, with two draggable thumbs bounding a selected range
 * and a seek cursor. onLayout derives the track from the view width and the scaled thumb bitmaps,
 * then reapplies the pending start and end times through setStartThumbFromTime and
 * setThumbsFromTime. Before the first layout, setRangeStartUs and setRangeEndUs only store those
 * times. onTouchEvent decides on ACTION_DOWN whether a thumb or the seek area was hit, moves
 * thumbs through updateThumbFromTouch within the gap and length limits, and reports times to the
 * listener, which it casts to MultiFragmentCallback. isRightAnchored flips which end of the track
 * times are measured from, and onDraw paints the state the other methods leave in the shared
 * position fields.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.widget;

import timeline.TimelineUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.util.CommonUtils;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.gif.GifExportBottomFragment;
import com.synerix.android.mvmaker.mveditor.ui.preview.MediaPreviewFragment;
import com.meicam.sdk.NvsTimeline;

import compat.ColorCompat;
import helper.ClipEffectHelper;
import core.Lazy;
import lang.NotImplementedError;
import timeformat.TimeFormatter;

public final class RangeSeekBarView extends View {
    /**
     * Id of the pointer whose x drives the gesture, or -1 before the first ACTION_DOWN; the
     * pointer-down and pointer-up cases hand it to another finger.
     */
    public int activePointerId = -1;
    public final RectF bgRect = new RectF();
    /**
     * Paints are created from their suppliers on first use and cached by the Lazy wrappers, so
     * every onDraw after the first reuses the same instance.
     */
    public final Lazy bgPaintLazy = ClipEffectHelper.lazy(WidgetStyleSupplier.shadowPaint);
    public final Lazy bgShadowPaintLazy = ClipEffectHelper.lazy(WidgetStyleSupplier.whiteOverlayPaint);
    /**
     * Space between the padding and the outer edge of each thumb; onLayout adds it to
     * getPaddingStart and subtracts it from the width less getPaddingEnd.
     */
    public final int startMarginPx = ClipEffectHelper.dpToPx(20.0F);
    public final int endMarginPx = ClipEffectHelper.dpToPx(20.0F);
    /**
     * The thumb band is pushed inside the padding by these offsets, and the cursor in onDraw
     * reaches back out by the same amounts above and below the thumbs.
     */
    public final int topOffset = ClipEffectHelper.dpToPx(2.0F);
    public final int bottomOffset = ClipEffectHelper.dpToPx(2.0F);
    /**
     * Serves as the width of the cursor rectangle; onLayout subtracts it from maxLengthValue so a
     * cursor at the track end stays left of the right thumb. In SIDES mode getRightThumbMax also
     * allows it as extra room.
     */
    public final int rightInsetPx = ClipEffectHelper.dpToPx(2.0F);
    /**
     * Outer left edge of the left thumb and outer right edge of the right thumb, in view
     * coordinates, as set by onLayout.
     */
    public int thumbMinPx;
    public int thumbMaxPx;
    public final int frameOffsetVertical = ClipEffectHelper.dpToPx(1.0F);
    /**
     * Strip below the bar that is left out of the thumb height and out of the background
     * rectangles.
     */
    public final int barBottomGap = ClipEffectHelper.dpToPx(5.0F);
    /**
     * Pixel x of time 0 and time duration; every time-to-pixel conversion runs through
     * getDurationLengthRatio over this span.
     */
    public int minLengthValue;
    public int maxLengthValue;
    public int rangeLength;
    public final float cornerRadius = ClipEffectHelper.dpToPx(2.0F);
    /**
     * Starts at 1 so the ratio is never zero before setDuration; setDuration rejects values of 0
     * or less.
     */
    public long duration = 1L;
    public WidgetEventListener changeListener;
    /**
     * Unscaled source bitmaps decoded once in the constructor; onLayout produces scaled copies
     * from them on every layout.
     */
    public final Bitmap leftThumbBitmapRes;
    public final Bitmap rightThumbBitmapRes;
    public final Bitmap leftPressedRes;
    public final Bitmap rightPressedRes;
    /**
     * Scaled copies made in onLayout; they are null until then, so drawThumb draws nothing
     * earlier.
     */
    public Bitmap leftThumbImage;
    public Bitmap rightThumbImage;
    public Bitmap leftPressedBitmap;
    public Bitmap rightPressedBitmap;
    public int thumbTop;
    public int thumbWidth;
    public int thumbBottom;
    /**
     * Half the scaled thumb width, used as the hit radius in the ACTION_DOWN tests.
     */
    public float halfThumbWidth;
    /**
     * Touch x from ACTION_DOWN or the last pointer change; a move must exceed touchSlop from it
     * before a thumb starts dragging.
     */
    public float lastTouchX;
    public boolean isDragging;
    /**
     * Pixel x of the right edge of the selection, with leftValue as its left edge. The drawing
     * positions follow from them: leftThumbPos is leftValue minus thumbWidth and rightThumbPos is
     * rangeRight plus thumbWidth.
     */
    public double rangeRight;
    /**
     * MIN is the left thumb, MAX the right thumb, null when no thumb is held.
     */
    public RangeBound selectedThumb;
    public double leftValue;
    public double leftThumbPos;
    public double rightThumbPos;
    /**
     * Pixel x of the cursor; getSeekDuration converts it to a time from the anchored end.
     */
    public double seekPosition;
    public final Paint bitmapPaint;
    public final Paint selectedRangePaint;
    /**
     * In SIDES the playable area lies between the thumbs; in the other mode isTouchInRange and
     * clampSeekPosition treat the area outside them as playable.
     */
    public SideAlignment mode = SideAlignment.SIDES;
    public boolean isSeeking;
    /**
     * Times last requested for the span's ends, reapplied on every layout; pendingEndTime 0 leaves
     * the right edge at the track end.
     */
    public long pendingStartTime;
    public long pendingEndTime;
    public final RectF shadowLeftRect = new RectF();
    public final RectF shadowRightRect = new RectF();
    public final Rect seekRectBounds = new Rect();
    public final Paint middlePaint;
    public final RectF middleRect = new RectF();
    public final Paint progressPaint;
    public final RectF progressRect = new RectF();
    public boolean drawDuration;
    public final Lazy durationPaintLazy = ClipEffectHelper.lazy(new LabelPaintSupplier(this));
    public final Lazy maskPaintLazy = ClipEffectHelper.lazy(WidgetStyleSupplier.shadeBlackPaint);
    public final Rect durationTextBounds = new Rect();
    public final RectF durationMaskRect = new RectF();
    public final Lazy durationMarginStartLazy = ClipEffectHelper.lazy(WidgetStyleSupplier.sixDpSize);
    public final Lazy durationMarginBotLazy = ClipEffectHelper.lazy(WidgetStyleSupplier.fourDpSize);
    public long seekRect;
    /**
     * Evaluated once by GroupRtlSupplier on first access and then cached, so the anchoring of a
     * view does not change after that.
     */
    public final Lazy rightAnchoredLazy = ClipEffectHelper.lazy(new GroupRtlSupplier(this));
    /**
     * Longest span allowed in SIDES mode; setDuration resets it to duration and setMaxDuration can
     * only lower it.
     */
    public long maxDuration;
    /**
     * Shortest span in time; onLayout converts it to minGapPx, so a later setMinGapTime takes
     * effect in pixels only at the next layout.
     */
    public long minGapTime;
    public double minGapPx;

    public RangeSeekBarView(Context context) {
        super(context);
        // Focusable in touch mode so the view can take focus when touched.
        setFocusable(true);
        setFocusableInTouchMode(true);
        Resources resources = getResources();
        // Smallest finger movement, 2dp converted to pixels, that turns a press on a thumb into a
        // drag.
        touchSlop = ClipEffectHelper.dpToPx(2.0F);
        leftThumbBitmapRes = BitmapFactory.decodeResource(resources, com.vidma.editor.R.drawable.ic_full_trim_left_slide_normal);
        rightThumbBitmapRes = BitmapFactory.decodeResource(resources, com.vidma.editor.R.drawable.ic_full_trim_right_slide_normal);
        leftPressedRes = BitmapFactory.decodeResource(resources, com.vidma.editor.R.drawable.ic_full_left_trim_pressed);
        rightPressedRes = BitmapFactory.decodeResource(resources, com.vidma.editor.R.drawable.ic_full_right_trim_pressed);
        selectedRangePaint = new Paint();
        selectedRangePaint.setAntiAlias(true);
        selectedRangePaint.setColor(Color.parseColor("#55744CFF"));
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, as with the other Paint(1) calls below.
        bitmapPaint = new Paint(1);
        middlePaint = new Paint(1);
        middlePaint.setStrokeWidth(ClipEffectHelper.dpToPx(2.0F));
        middlePaint.setStyle(Paint.Style.STROKE);
        middlePaint.setColor(ColorCompat.getColor(getContext(), com.vidma.editor.R.color.theme_color));
        Paint topBottomPaint = new Paint(1);
        topBottomPaint.setStrokeWidth(ClipEffectHelper.dpToPx(1.0F));
        topBottomPaint.setStyle(Paint.Style.STROKE);
        topBottomPaint.setColor(context.getResources().getColor(android.R.color.white));
        // Paint for the seek cursor drawn as a rounded rectangle at the end of onDraw.
        progressPaint = new Paint();
        progressPaint.setStrokeWidth(3.0F);
        progressPaint.setARGB(255, 51, 51, 51);
        progressPaint.setTextSize(ClipEffectHelper.dpToPx(14.0F));
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.parseColor("#FFFFFF"));
        progressPaint.setTextAlign(Paint.Align.LEFT);
    }

    private final Paint getBgPaint() {
        return (Paint) bgPaintLazy.getValue();
    }

    private final Paint getBgShadowPaint() {
        return (Paint) bgShadowPaintLazy.getValue();
    }

    /**
     * Time units per pixel of track. Example: duration 60000 over a 300px track gives 200 per
     * pixel. A zero-width track, as before layout, is treated as 1px so the division never fails.
     */
    private final double getDurationLengthRatio() {
        int valueRange = maxLengthValue - minLengthValue;
        if (valueRange == 0) {
            valueRange = 1;
        }
        return (1.0 * (double) duration) / (double) valueRange;
    }

    private final int getDurationMarginBot() {
        return ((Number) durationMarginBotLazy.getValue()).intValue();
    }

    private final int getDurationMarginStart() {
        return ((Number) durationMarginStartLazy.getValue()).intValue();
    }

    private final Paint getDurationPaint() {
        return (Paint) durationPaintLazy.getValue();
    }

    /**
     * Largest leftValue a drag may set. In SIDES mode it keeps at least minGapPx selected:
     * rangeRight 400 and minGapPx 20 give 380. The other mode lets the left thumb pass the right
     * edge by two thumb widths.
     */
    private final double getLeftThumbMax() {
        return mode == SideAlignment.SIDES ? rangeRight - minGapPx : rangeRight + (double) (thumbWidth * 2);
    }

    /**
     * Smallest leftValue a drag may set. In SIDES mode the span may not exceed maxDuration nor
     * start before the track: with ratio 200 and maxDuration 30000 the span limit is 150px, so
     * rangeRight 400 gives max(250, minLengthValue).
     */
    private final double getLeftThumbMin() {
        double value;
        if (mode == SideAlignment.SIDES) {
            value = maxDuration / getDurationLengthRatio();
            value = Math.max(rangeRight - value, (double) minLengthValue);
        } else {
            value = (double) minLengthValue + minGapPx + (double) thumbWidth;
        }
        return value;
    }

    private final Paint getMaskPaint() {
        return (Paint) maskPaintLazy.getValue();
    }

    /**
     * Largest x for a right-thumb drag. The result is a thumb centre, hence the added half width
     * that updateThumbFromTouch later removes. In SIDES mode the span is capped at maxDuration and
     * the edge at maxLengthValue plus rightInsetPx.
     */
    private final double getRightThumbMax() {
        double value;
        if (mode == SideAlignment.SIDES) {
            double maxLength = maxDuration / getDurationLengthRatio();
            value = Math.min(leftValue + maxLength, (double) rightInsetPx + (double) maxLengthValue);
        } else {
            value = (double) maxLengthValue - minGapPx - (double) thumbWidth;
        }
        return value + thumbWidth / 2.0F;
    }

    /**
     * Smallest centre x for a right-thumb drag: minGapPx past leftValue in SIDES mode, plus half a
     * thumb width, since updateThumbFromTouch turns the centre back into an edge.
     */
    private final double getRightThumbMin() {
        double value;
        if (mode == SideAlignment.SIDES) {
            value = leftValue + minGapPx;
        } else {
            value = leftValue - (double) (thumbWidth * 2);
        }
        return value + thumbWidth / 2.0F;
    }

    /**
     * Set in the constructor to 2dp converted to pixels.
     */
    public final int touchSlop;

    // Keeps the seek position inside the part of the bar that may be played.
    public final void clampSeekPosition(double x) {
        // In SIDES mode the cursor is pinned to the selection: with leftValue 100 and rangeRight
        // 400, x 50 becomes 100 and x 450 becomes 400.
        if (mode == SideAlignment.SIDES) {
            double left = leftValue;
            double right = rangeRight;
            x = x < left ? left : (x > right ? right : x);
            seekPosition = x;
        } else {
            // Outside the thumbs x is taken as is; a point inside a thumb snaps to that thumb's
            // outer edge, and a point past either track end snaps to that end.
            int minLen = minLengthValue;
            if ((x > minLen && x < leftValue - (double) thumbWidth)
                    || (x > rangeRight + (double) thumbWidth && x < maxLengthValue)) {
                seekPosition = x;
            } else if (x > leftValue - (double) thumbWidth && x < leftValue) {
                seekPosition = leftValue - (double) thumbWidth;
            } else if (x > leftValue && x < rangeRight) {
            } else if (x > rangeRight && x < rangeRight + (double) thumbWidth) {
                seekPosition = rangeRight + (double) thumbWidth;
            } else if (x < minLen) {
                seekPosition = minLen;
            } else {
                int maxLen = maxLengthValue;
                if (x > maxLen) seekPosition = maxLen;
            }
        }
    }

    /**
     * The left bitmap is drawn from leftThumbPos and the right from rightThumbPos minus
     * thumbWidth, so both sit just outside the selection edges.
     */
    public final void drawThumb(Canvas canvas, boolean isLeftThumb) {
        float y = thumbTop;
        float x;
        Bitmap bmp;
        if (isLeftThumb) {
            x = (float) leftThumbPos;
            bmp = leftThumbImage;
        } else {
            x = (float) (rightThumbPos - thumbWidth);
            bmp = rightThumbImage;
        }
        // The held thumb uses its pressed bitmap, or its normal one if the pressed bitmap was not
        // made.
        if ((selectedThumb == RangeBound.MIN && isLeftThumb) ||
                (selectedThumb == RangeBound.MAX && !isLeftThumb)) {
            Bitmap pressedBmp = isLeftThumb ? leftPressedBitmap : rightPressedBitmap;
            if (pressedBmp != null) {
                bmp = pressedBmp;
            }
        }
        if (bmp != null) {
            canvas.drawBitmap(bmp, x, y, bitmapPaint);
        }
    }

    /**
     * Moves the end of the span to a time. Unanchored, rangeRight is the track start plus the
     * converted length: minLengthValue 60, ratio 200 and time 40000 give 60 + 200 = 260.
     * Right-anchored, the length is measured back from maxLengthValue and sets leftValue. The
     * other mode shifts the edge by one thumb width.
     */
    public final void setThumbsFromTime(long totalDuration) {
        if (isRightAnchored()) {
            double value;
            if (mode == SideAlignment.SIDES) {
                value = maxLengthValue - durationToLength(totalDuration);
            } else {
                value = maxLengthValue - durationToLength(totalDuration) + (double) thumbWidth;
            }
            leftValue = value;
            leftThumbPos = leftValue - (double) thumbWidth;
            // The cursor is clamped again because the edge may have moved past it.
            clampSeekPosition(seekPosition);
        } else {
            double value;
            if (mode == SideAlignment.SIDES) {
                value = minLengthValue + durationToLength(totalDuration);
            } else {
                value = minLengthValue + durationToLength(totalDuration) - (double) thumbWidth;
            }
            rangeRight = value;
            rightThumbPos = rangeRight + (double) thumbWidth;
            clampSeekPosition(seekPosition);
        }
        invalidate();
    }

    /**
     * The log string is built only when log level 4 is enabled.
     */
    public final boolean isTouchInRange(float touchX) {
        if (CommonUtils.isLevelEnabled(4)) {
            StringBuilder sb = new StringBuilder();
            sb.append("isInRange: touchX: ");
            sb.append(touchX);
            sb.append("rangeL: ");
            sb.append(leftValue);
            sb.append(" rangeR: ");
            sb.append(rangeRight);
            String msg = sb.toString();
            Log.i("RangeSeekBarView", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("RangeSeekBarView", msg);
            }
        }

        // Edges excluded: a touch exactly on leftValue or rangeRight is not a seek.
        if (mode == SideAlignment.SIDES) {
            return touchX > leftValue && touchX < rangeRight;
        }

        // Outside the thumbs, with the track ends included.
        return (touchX >= (float) minLengthValue && touchX < leftValue - (double) thumbWidth)
                || (touchX > rangeRight + (double) thumbWidth && touchX <= (float) maxLengthValue);
    }

    public final boolean isRightAnchored() {
        return (Boolean) rightAnchoredLazy.getValue();
    }

    /**
     * Time of the left edge: its pixel offset from the track start times the ratio, cut to a long
     * and capped at duration. Example: leftValue 160, minLengthValue 60, ratio 200 give 20000. The
     * other mode first removes the thumb width that setStartThumbFromTime adds.
     */
    public final long getLeftRangeDuration() {
        double raw;
        if (mode == SideAlignment.SIDES) {
            raw = leftValue - minLengthValue;
        } else {
            raw = leftValue - minLengthValue - thumbWidth;
        }

        double lengthInDuration = raw * getDurationLengthRatio();
        long duration = (long) lengthInDuration;
        return Math.min(this.duration, duration);
    }

    /**
     * Type 1 reports the left edge time, type 2 the right edge time, anything else the cursor
     * time, all through onSeek.
     */
    public final void notifyAdjustListener(int type, boolean isUserAction) {
        long rangeDuration;
        switch (type) {
            case 1:
                rangeDuration = getLeftRangeDuration();
                break;
            case 2:
                rangeDuration = getRightRangeDuration();
                break;
            default:
                rangeDuration = getSeekDuration();
                break;
        }
        WidgetEventListener listener = changeListener;
        if (listener != null) {
            ((MultiFragmentCallback) listener).onSeek(rangeDuration, isUserAction);
        }
    }

    public final void setDuration(long duration) {
        if (CommonUtils.isLevelEnabled(4)) {
            StringBuilder sb = new StringBuilder();
            sb.append("method->setDuration() called with: duration = [");
            sb.append(duration);
            sb.append(']');
            String msg = sb.toString();
            Log.i("RangeSeekBarView", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("RangeSeekBarView", msg);
            }
        }

        // Zero or negative lengths are rejected with IllegalArgumentException.
        if (duration <= 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("duration is illegal,it's value: ");
            sb.append(duration);
            throw new IllegalArgumentException(sb.toString());
        }
        this.duration = duration;
        // maxDuration is reset here, so setMaxDuration has to be called after setDuration to keep
        // a lower limit.
        this.maxDuration = duration;
    }

    public final long getDuration() {
        return duration;
    }

    public final int getFrameOffsetVertical() {
        return frameOffsetVertical;
    }

    public final int getMaxLengthValue() {
        return maxLengthValue;
    }

    public final int getMinLengthValue() {
        return minLengthValue;
    }

    public final SideAlignment getMode() {
        return mode;
    }

    public final int getThumbBottom() {
        return thumbBottom;
    }

    public final Bitmap getThumbImageLeft() {
        return leftThumbImage;
    }

    public final Bitmap getThumbImageRight() {
        return rightThumbImage;
    }

    public final int getThumbTop() {
        return thumbTop;
    }

    /**
     * Time of the right edge, computed like getLeftRangeDuration; the other mode adds back the
     * thumb width that setThumbsFromTime subtracted.
     */
    public final long getRightRangeDuration() {
        double raw;
        if (mode == SideAlignment.SIDES) {
            raw = rangeRight - minLengthValue;
        } else {
            raw = rangeRight - minLengthValue + thumbWidth;
        }
        double lengthInDuration = raw * getDurationLengthRatio();
        long duration = (long) lengthInDuration;
        return Math.min(this.duration, duration);
    }

    /**
     * Cursor time measured from the anchored end: right-anchored with maxLengthValue 900,
     * seekPosition 700 and ratio 200 gives 40000.
     */
    public final long getSeekDuration() {
        double raw;
        if (isRightAnchored()) {
            raw = maxLengthValue - seekPosition;
        } else {
            raw = seekPosition - minLengthValue;
        }
        double lengthInDuration = raw * getDurationLengthRatio();
        long duration = (long) lengthInDuration;
        return Math.min(this.duration, duration);
    }

    /**
     * Moves the start of the span to a time, measured from the track start, or from its end when
     * right-anchored, in which case rangeRight moves. The other mode adds one thumb width to the
     * edge.
     */
    public final void setStartThumbFromTime(long leftDuration) {
        if (isRightAnchored()) {
            double value;
            if (mode == SideAlignment.SIDES) {
                value = maxLengthValue - durationToLength(leftDuration);
            } else {
                value = maxLengthValue - durationToLength(leftDuration) + (double) thumbWidth;
            }
            rangeRight = value;
            rightThumbPos = rangeRight + (double) thumbWidth;
            clampSeekPosition(seekPosition);
        } else {
            double value;
            if (mode == SideAlignment.SIDES) {
                value = minLengthValue + durationToLength(leftDuration);
            } else {
                value = minLengthValue + durationToLength(leftDuration) + (double) thumbWidth;
            }
            leftValue = value;
            leftThumbPos = leftValue - (double) thumbWidth;
            clampSeekPosition(seekPosition);
        }
        invalidate();
    }

    /**
     * Pixel length for a time: 40000 at ratio 200 gives 200px.
     */
    public final double durationToLength(long duration) {
        return duration / getDurationLengthRatio();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bar fills the thumb band less frameOffsetVertical at both ends and the barBottomGap
        // strip.
        float top = thumbTop + frameOffsetVertical;
        float bottom = thumbBottom - barBottomGap - frameOffsetVertical;
        // The background runs 6dp left of the track start and 8dp right of its end.
        bgRect.set(minLengthValue - ClipEffectHelper.dpToPx(6.0F), top, maxLengthValue + ClipEffectHelper.dpToPx(8.0F), bottom);
        // Background corners use four times cornerRadius.
        float corner = cornerRadius * 4.0F;
        canvas.drawRoundRect(bgRect, corner, corner, getBgPaint());

        // Shaded strips cover the area left of leftValue and right of rangeRight, over the
        // background.
        shadowLeftRect.set(minLengthValue - ClipEffectHelper.dpToPx(6.0F), top, (float) leftValue, bottom);
        canvas.drawRoundRect(shadowLeftRect, corner, corner, getBgShadowPaint());

        shadowRightRect.set((float) rangeRight, top, maxLengthValue + corner, bottom);
        canvas.drawRoundRect(shadowRightRect, corner, corner, getBgShadowPaint());

        Paint selected = selectedRangePaint;
        if (selected != null) {
            if (mode != SideAlignment.SIDES) {
                throw new NotImplementedError("An operation is not implemented: not implement", 0);
            }

            // Fill from the left edge to the cursor, the part already played, as tall as the
            // scaled thumb bitmap; it reads leftThumbImage, which exists only after onLayout.
            seekRectBounds.set((int) leftValue, thumbTop + frameOffsetVertical, (int) seekPosition,
                    leftThumbImage.getHeight() + thumbTop - frameOffsetVertical);

            RectF seekRect = new RectF(seekRectBounds);
            canvas.drawRoundRect(seekRect, cornerRadius, cornerRadius, selected);

            if (CommonUtils.isLevelEnabled(4)) {
                StringBuilder sb = new StringBuilder();
                sb.append("onDraw: rightRect: ");
                sb.append(seekRectBounds);

                String msg = sb.toString();
                Log.i("RangeSeekBarView", msg);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("RangeSeekBarView", msg);
                }
            }
        }

        Paint middle = middlePaint;
        if (middle != null) {
            if (mode != SideAlignment.SIDES) {
                throw new NotImplementedError("An operation is not implemented: not implement", 0);
            }

            float top2 = thumbTop + frameOffsetVertical;
            float bottom2 = thumbBottom - barBottomGap - frameOffsetVertical;
            // leftThumbPos plus thumbWidth equals leftValue and rightThumbPos minus thumbWidth
            // equals rangeRight, so the stroked frame outlines the selection.
            middleRect.set((float) leftThumbPos + thumbWidth, top2, (float) rightThumbPos - thumbWidth, bottom2);
            canvas.drawRect(middleRect, middle);

            if (CommonUtils.isLevelEnabled(4)) {
                StringBuilder sb = new StringBuilder();
                sb.append("onDraw: upTop: ");
                sb.append(top2);
                sb.append(" upBottom: ");
                sb.append(bottom2);

                String msg = sb.toString();
                Log.i("RangeSeekBarView", msg);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("RangeSeekBarView", msg);
                }
            }
        }

        // The held left thumb is drawn last, so it stays on top where the two thumbs overlap;
        // otherwise the right one is.
        if (selectedThumb == RangeBound.MIN) {
            drawThumb(canvas, false);
            drawThumb(canvas, true);
        } else {
            drawThumb(canvas, true);
            drawThumb(canvas, false);
        }

        // The cursor is rightInsetPx wide and reaches topOffset above the thumb band and
        // bottomOffset below it, less barBottomGap.
        double left = seekPosition;
        double right = left + (double) rightInsetPx;
        int top3 = thumbTop - topOffset;
        int bottom3 = thumbBottom + bottomOffset - barBottomGap;
        progressRect.set((float) left, (float) top3, (float) right, (float) bottom3);

        if (CommonUtils.isLevelEnabled(4)) {
            StringBuilder sb = new StringBuilder();
            sb.append("onDraw: redRect: ");
            sb.append(progressRect);

            String msg = sb.toString();
            Log.i("RangeSeekBarView", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("RangeSeekBarView", msg);
            }
        }

        Paint progress = progressPaint;
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progress);

        if (drawDuration) {
            // Label text: the span length divided by 1000 before formatting. Example: right 50000
            // and left 20000 give 30.
            long duration = (getRightRangeDuration() - getLeftRangeDuration()) / 1000;
            String text = TimeFormatter.format(duration);

            canvas.save();
            // Clipping to the frame keeps the label and its mask inside the selection when it is
            // narrow.
            canvas.clipRect(middleRect);

            // getTextBounds is relative to the baseline origin, so offsetting it by the baseline
            // point used in drawText puts the bounds over the drawn text.
            getDurationPaint().getTextBounds(text, 0, text.length(), durationTextBounds);
            durationTextBounds.offset((int) middleRect.left + getDurationMarginStart(),
                    (int) middleRect.bottom - getDurationMarginBot());

            // The mask is widened by half the start margin on each side and raised by the bottom
            // margin.
            durationMaskRect.set(durationTextBounds);
            durationMaskRect.left -= getDurationMarginStart() / 2.0F;
            durationMaskRect.right += getDurationMarginStart() / 2.0F;
            durationMaskRect.top -= getDurationMarginBot();

            canvas.drawRoundRect(durationMaskRect, cornerRadius, cornerRadius, getMaskPaint());

            float textX = middleRect.left + getDurationMarginStart();
            float textY = middleRect.bottom - getDurationMarginBot();
            canvas.drawText(text, textX, textY, getDurationPaint());
            canvas.restore();
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Vertical band for thumbs and bar, inside the padding and offsets; bottom minus top is
        // the view height.
        thumbTop = getPaddingTop() + topOffset;
        thumbBottom = (bottom - top) - getPaddingBottom() - bottomOffset;

        int width = leftThumbBitmapRes.getWidth();
        int height = leftThumbBitmapRes.getHeight();
        int thumbHeight = thumbBottom - thumbTop;
        // Thumbs are as tall as the bar, so the gap strip is removed.
        thumbHeight -= barBottomGap;

        if (CommonUtils.isLevelEnabled(4)) {
            StringBuilder sb = new StringBuilder();
            sb.append("method->onLayout targetWidth: ");
            sb.append(width);
            sb.append(" targetHeight ");
            sb.append(thumbHeight);

            String msg = sb.toString();
            Log.i("RangeSeekBarView", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("RangeSeekBarView", msg);
            }
        }

        // The horizontal scale is 1 and the vertical scale stretches the bitmap to the bar height:
        // a source 60px tall with thumbHeight 120 gives scaleY 2.
        float scaleX = 1.0F * width / width;
        float scaleY = 1.0F * thumbHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);

        // All four bitmaps get the same matrix, so normal and pressed images stay the same size.
        if (leftThumbBitmapRes != null) {
            leftThumbImage = Bitmap.createBitmap(leftThumbBitmapRes, 0, 0, leftThumbBitmapRes.getWidth(),
                    leftThumbBitmapRes.getHeight(), matrix, true);
        }
        if (rightThumbBitmapRes != null) {
            rightThumbImage = Bitmap.createBitmap(rightThumbBitmapRes, 0, 0, rightThumbBitmapRes.getWidth(),
                    rightThumbBitmapRes.getHeight(), matrix, true);
        }
        if (leftPressedRes != null) {
            leftPressedBitmap = Bitmap.createBitmap(leftPressedRes, 0, 0, leftPressedRes.getWidth(),
                    leftPressedRes.getHeight(), matrix, true);
        }
        if (rightPressedRes != null) {
            rightPressedBitmap = Bitmap.createBitmap(rightPressedRes, 0, 0, rightPressedRes.getWidth(),
                    rightPressedRes.getHeight(), matrix, true);
        }

        // thumbWidth comes from the scaled left image, or 1 if it could not be made, so later
        // arithmetic never sees 0.
        thumbWidth = leftThumbImage != null ? leftThumbImage.getWidth() : 1;
        halfThumbWidth = (thumbWidth * 1.0F) / 2;

        thumbMinPx = getPaddingStart() + startMarginPx;
        // right minus left is the view width, so both values are in the view's own coordinates.
        thumbMaxPx = (right - left) - getPaddingEnd() - endMarginPx;

        // The track lies inside both thumbs, and rightInsetPx more is kept at the right. Example:
        // startMarginPx 60 and thumbWidth 40 give minLengthValue 100; width 1080, endMarginPx 60
        // and rightInsetPx 6 give maxLengthValue 974.
        minLengthValue = thumbMinPx + thumbWidth;
        maxLengthValue = thumbMaxPx - thumbWidth - rightInsetPx;
        leftThumbPos = thumbMinPx;
        rightThumbPos = thumbMaxPx;

        // Layout resets the selection to the full track; the pending times applied below then
        // replace any position left by a drag.
        leftValue = minLengthValue;
        rangeRight = maxLengthValue;
        rangeLength = maxLengthValue - minLengthValue;
        // minGapPx depends on the track width and duration, so it is recomputed only here.
        minGapPx = durationToLength(minGapTime);

        // The cursor starts at the anchored end of the track.
        seekPosition = isRightAnchored() ? maxLengthValue : minLengthValue;

        if (CommonUtils.isLevelEnabled(4)) {
            StringBuilder sb = new StringBuilder();
            sb.append("method->onLayout left:");
            sb.append(left);
            sb.append(" right:");
            sb.append(right);
            sb.append(" thumbMinValue: ");
            sb.append(thumbMinPx);
            sb.append(" thumbMaxValue: ");
            sb.append(thumbMaxPx);
            sb.append("minLengthValue: ");
            sb.append(minLengthValue);
            sb.append(" maxLengthValue: ");
            sb.append(maxLengthValue);
            sb.append("length: ");
            sb.append(rangeLength);

            String msg = sb.toString();
            Log.i("RangeSeekBarView", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("RangeSeekBarView", msg);
            }
        }
        // The start is always applied, and 0 puts it at the anchored end; an end of 0 keeps the
        // full-length edge.
        setStartThumbFromTime(pendingStartTime);
        if (pendingEndTime != 0L) {
            setThumbsFromTime(pendingEndTime);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width the screen width is used; any other mode, AT_MOST included,
        // takes the offered size.
        int width = TimelineUtils.getScreenWidth();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        // With an UNSPECIFIED height the view measures 0 high.
        int height = 0;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);

        if (CommonUtils.isLevelEnabled(4)) {
            StringBuilder sb = new StringBuilder();
            sb.append("method->onMeasure width: ");
            sb.append(width);
            sb.append(" height: ");
            sb.append(height);

            String msg = sb.toString();
            Log.i("RangeSeekBarView", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("RangeSeekBarView", msg);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Events with more than one pointer skip this handling and go to View's default.
        if (event.getPointerCount() > 1) {
            if (CommonUtils.isLevelEnabled(4)) {
                String msg = "onTouchEvent more than on pointer,count: ";
                msg = msg + event.getPointerCount();
                Log.i("RangeSeekBarView", msg);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("RangeSeekBarView", msg);
                }
            }
            return super.onTouchEvent(event);
        }

        // A disabled view consumes nothing, so the touch passes on.
        if (!isEnabled()) {
            return false;
        }

        // Masked action codes are MotionEvent's: 0 down, 1 up, 2 move, 3 cancel, 5 pointer down, 6
        // pointer up.
        int action = event.getAction() & 255;
        switch (action) {
            case 0:
                int pointerIndex = event.getPointerCount() - 1;
                activePointerId = event.getPointerId(pointerIndex);
                int index = event.findPointerIndex(activePointerId);
                if (index == -1) {
                    return true;
                }

                lastTouchX = event.getX(index);
                // Thumb hit tests use the thumb centre, half a width outside the edge, with 1.2
                // times the half width as tolerance. Example: thumbWidth 40 and leftValue 200 give
                // centre 180 and hits from 156 to 204.
                double distLeft = Math.abs(lastTouchX - (leftValue - halfThumbWidth));
                boolean isInLeftThumb = distLeft <= halfThumbWidth * 1.2;

                double distRight = Math.abs(lastTouchX - (rangeRight + halfThumbWidth));
                boolean isInRightThumb = distRight <= halfThumbWidth * 1.2;

                RangeBound newThumb = null;
                // Where the two zones overlap the left thumb wins, since it is tested first.
                if (isInLeftThumb) {
                    newThumb = RangeBound.MIN;
                } else if (isInRightThumb) {
                    newThumb = RangeBound.MAX;
                }

                selectedThumb = newThumb;
                if (newThumb != null) {
                    WidgetEventListener listener = changeListener;
                    if (listener != null) {
                        ((MultiFragmentCallback) listener).onPlayStop();
                    }
                    invalidate();
                    // The parent is asked not to intercept, so a scrolling container does not take
                    // over the drag.
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    // Off the thumbs, a seek starts only in the playable area; the cursor jumps to
                    // the raw touch x and is clamped on later moves and on release.
                    isSeeking = isTouchInRange(lastTouchX);
                    if (isSeeking) {
                        WidgetEventListener listener2 = changeListener;
                        if (listener2 != null) {
                            ((MultiFragmentCallback) listener2).onPlayStop();
                        }
                        seekPosition = lastTouchX;
                        invalidate();
                    } else {
                        // Other touches get View's default handling, though this method still
                        // returns true.
                        super.onTouchEvent(event);
                    }
                }
                break;

            case 1:
                if (CommonUtils.isLevelEnabled(4)) {
                    String logMsg = "onTouchEvent:action up";
                    Log.i("RangeSeekBarView", logMsg);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("RangeSeekBarView", logMsg);
                    }
                }
                // Releasing after a drag applies the last x to the held thumb.
                if (isDragging) {
                    updateThumbFromTouch(this, event);
                    isDragging = false;
                } else if (isSeeking) {
                    // Releasing after a seek clamps the final x and reports the cursor time
                    // through onTimeChanged.
                    int ptrIndex = event.findPointerIndex(activePointerId);
                    if (ptrIndex == -1) {
                        return false;
                    }
                    clampSeekPosition(event.getX(ptrIndex));
                    WidgetEventListener listener3 = changeListener;
                    if (listener3 != null) {
                        long seekPos = getSeekDuration();
                        ((MultiFragmentCallback) listener3).onTimeChanged(seekPos);
                    }
                    invalidate();
                    if (CommonUtils.isLevelEnabled(4)) {
                        String endLog = "onTouchEvent: action up startSeek: " + seekPosition;
                        Log.i("RangeSeekBarView", endLog);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("RangeSeekBarView", endLog);
                        }
                    }
                }
                // Clears gesture state so the next ACTION_DOWN starts fresh.
                selectedThumb = null;
                invalidate();
                isSeeking = false;
                break;

            case 2:
                // Once dragging, each move updates the thumb and reports its edge time, type 1 for
                // left and 2 for right.
                if (selectedThumb != null) {
                    if (isDragging) {
                        updateThumbFromTouch(this, event);
                        int type = selectedThumb == RangeBound.MIN ? 1 : 2;
                        notifyAdjustListener(type, true);
                    } else {
                        int moveIndex = event.findPointerIndex(activePointerId);
                        if (moveIndex == -1) {
                            return false;
                        }

                        // The first move beyond touchSlop from the down point starts the drag;
                        // that first report is type 0, the cursor time, which updateThumbFromTouch
                        // has just set from the moved edge.
                        if (Math.abs(event.getX(moveIndex) - lastTouchX) > touchSlop) {
                            isDragging = true;
                            updateThumbFromTouch(this, event);
                            if (getParent() != null) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            }
                            notifyAdjustListener(0, true);
                        }
                    }
                } else if (isSeeking) {
                    // A seek move clamps the cursor and passes its time to the owner the callback
                    // was made for.
                    int idx = event.findPointerIndex(activePointerId);
                    if (idx == -1) {
                        return false;
                    }
                    clampSeekPosition(event.getX(idx));
                    WidgetEventListener listener4 = changeListener;
                    if (listener4 != null) {
                        long seek = getSeekDuration();
                        MultiFragmentCallback callback = (MultiFragmentCallback) listener4;
                        // The progress goes straight to the owner the callback was created for.
                        switch (callback.kind) {
                            // Kind 0 forwards the time to GifExportBottomFragment.updateProgress,
                            // kinds 1 and 2 do nothing, and any other kind updates
                            // MediaPreviewFragment.
                            case 0: {
                                if (CommonUtils.isLevelEnabled(2)) {
                                    String progressLog = "notifyControlLineProgressChanged progress:" + seek;
                                    Log.v("GifExportBottomFragment", progressLog);
                                    if (CommonUtils.debugEnabled) {
                                        LogHelper.verbose("GifExportBottomFragment", progressLog);
                                    }
                                }
                                GifExportBottomFragment gifFragment = (GifExportBottomFragment) callback.fragment;
                                gifFragment.updateProgress(seek);
                                break;
                            }
                            case 1:
                            case 2:
                                break;
                            default: {
                                MediaPreviewFragment previewFragment = (MediaPreviewFragment) callback.fragment;
                                NvsTimeline timeline = previewFragment.timeline;
                                if (timeline != null) {
                                    // The timeline is given 1000 times the bar's time, so the two
                                    // use different units; a null timeline skips the seek, but the
                                    // progress is still updated.
                                    TimelineUtils.seekTo(timeline, 1000 * seek);
                                }
                                previewFragment.updateProgress((int) seek);
                                break;
                            }
                        }
                    }
                    invalidate();
                }
                break;

            case 3:
                if (CommonUtils.isLevelEnabled(4)) {
                    String cancelLog = "onTouchEvent:action cancel";
                    Log.i("RangeSeekBarView", cancelLog);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("RangeSeekBarView", cancelLog);
                    }
                }
                // A cancelled drag reports the cursor time, which the drag left at a selection
                // edge.
                selectedThumb = null;
                if (isDragging) {
                    isDragging = false;
                    WidgetEventListener listener5 = changeListener;
                    if (listener5 != null) {
                        long seek = getSeekDuration();
                        ((MultiFragmentCallback) listener5).onTimeChanged(seek);
                    }
                }
                invalidate();
                isSeeking = false;
                break;

            case 5:
                if (CommonUtils.isLevelEnabled(4)) {
                    String pointerDown = "onTouchEvent:action pointer down";
                    Log.i("RangeSeekBarView", pointerDown);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("RangeSeekBarView", pointerDown);
                    }
                }
                // The newest pointer, the last index, becomes the active one.
                int activeIndex = event.getPointerCount() - 1;
                lastTouchX = event.getX(activeIndex);
                activePointerId = event.getPointerId(activeIndex);
                invalidate();
                break;

            case 6:
                if (CommonUtils.isLevelEnabled(4)) {
                    String pointerUp = "onTouchEvent:action pointer up";
                    Log.i("RangeSeekBarView", pointerUp);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("RangeSeekBarView", pointerUp);
                    }
                }
                // The pointer index comes from the action's second byte, as MotionEvent's
                // ACTION_POINTER_INDEX_MASK and shift of 8 define.
                int actionIndex = (event.getAction() & 65280) >> 8;
                // If the active finger lifts, tracking moves to the other of the first two
                // pointers.
                if (event.getPointerId(actionIndex) == activePointerId) {
                    int newIndex = actionIndex == 0 ? 1 : 0;
                    lastTouchX = event.getX(newIndex);
                    activePointerId = event.getPointerId(newIndex);
                }
                invalidate();
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    public final void setChangeListener(WidgetEventListener listener) {
        changeListener = listener;
    }

    /**
     * The span's start the caller asks for (pendingStartTime): kept for the next layout, and
     * applied at once when the bar is already laid out.
     */
    public final long getRangeStartUs() {
        return pendingStartTime;
    }

    public final void setRangeStartUs(long startTime) {
        pendingStartTime = startTime;
        // maxLengthValue stays 0 until the first layout, so before that the time is only stored.
        if (maxLengthValue > 0) {
            setStartThumbFromTime(startTime);
        }
    }

    /** The span's end the caller asks for (pendingEndTime; 0 is the track end), as with the start. */
    public final long getRangeEndUs() {
        return pendingEndTime;
    }

    public final void setRangeEndUs(long endTime) {
        pendingEndTime = endTime;
        // An end of 0 only clears the stored value; the edge moves at the next layout.
        if (maxLengthValue > 0 && endTime != 0L) {
            setThumbsFromTime(endTime);
        }
    }

    public final void setDrawDuration(boolean enabled) {
        drawDuration = enabled;
    }

    public final void setMinGapTime(long gapTime) {
        // Zero or negative gaps are rejected; the message puts gapTime where a lower bound would
        // go.
        if (gapTime <= 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("time is illegal,range in [");
            sb.append(gapTime);
            sb.append(",");
            sb.append(duration);
            sb.append("],it's value: ");
            sb.append(gapTime);
            throw new IllegalArgumentException(sb.toString());
        }
        // A gap longer than the track is cut to duration: duration 10000 and gapTime 15000 store
        // 10000.
        if (gapTime > duration) {
            minGapTime = duration;
        } else {
            minGapTime = gapTime;
        }
    }

    public final void setMaxDuration(long maxDur) {
        // Only a limit below duration is kept; a larger or equal value leaves the current
        // maxDuration unchanged.
        if (maxDur < duration) {
            maxDuration = maxDur;
        }
    }

    public final void setSpeed(float speed) {
    }

    /**
     * This value and the ones set by the setters below are replaced the next time onLayout runs.
     */
    public final void setMinLengthValue(int minValue) {
        minLengthValue = minValue;
    }

    public final void setMaxLengthValue(int maxValue) {
        maxLengthValue = maxValue;
    }

    public final void setThumbBottom(int bottom) {
        thumbBottom = bottom;
    }

    public final void setThumbTop(int top) {
        thumbTop = top;
    }

    public final void setThumbImageRight(Bitmap bitmap) {
        rightThumbImage = bitmap;
    }

    public final void setThumbImageLeft(Bitmap bitmap) {
        leftThumbImage = bitmap;
    }

    public final void setMode(SideAlignment value) {
        // After a mode change the cursor may lie in an area that is no longer playable, so it is
        // checked against the new mode.
        mode = value;
        if (isRightAnchored()) {
            if (!isTouchInRange((float) seekPosition)) {
                // An out-of-range cursor moves to the selection edge in SIDES mode, else to the
                // track end, on the anchored side, and is reported with isUserAction false.
                seekPosition = (value == SideAlignment.SIDES) ? rangeRight : maxLengthValue;
                notifyAdjustListener(0, false);
            }
        } else {
            if (!isTouchInRange((float) seekPosition)) {
                seekPosition = value == SideAlignment.SIDES ? leftValue : minLengthValue;
                notifyAdjustListener(0, false);
            }
        }
        invalidate();
    }

    public static void updateThumbFromTouch(RangeSeekBarView view, MotionEvent ev) {
        // Only single-pointer events move a thumb; others are ignored.
        if (ev.getPointerCount() <= 1) {
            if (CommonUtils.isLevelEnabled(4)) {
                StringBuilder sb = new StringBuilder();
                sb.append("trackTouchEvent: ");
                sb.append(ev.getAction());
                sb.append(" x: ");
                sb.append(ev.getX());
                String msg = sb.toString();
                Log.i("RangeSeekBarView", msg);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("RangeSeekBarView", msg);
                }
            }

            int index = ev.findPointerIndex(view.activePointerId);
            if (index == -1) {
                return;
            }
            float x;
            // If reading x fails, the event is dropped and the thumb stays where it was.
            try {
                x = ev.getX(index);
            } catch (Exception e) {
                return;
            }

            // The left edge is capped at getLeftThumbMax, then raised to getLeftThumbMin, so the
            // minimum wins if the two cross. Example: a max of 380 and touch 395 give leftValue
            // 380.
            if (RangeBound.MIN == view.selectedThumb) {
                x = x > view.getLeftThumbMax() ? (float) view.getLeftThumbMax() : x;
                if (x < view.getLeftThumbMin()) {
                    x = (float) view.getLeftThumbMin();
                }

                double thumbPosition = x;
                view.leftValue = thumbPosition;
                thumbPosition -= (double) view.thumbWidth;
                view.leftThumbPos = thumbPosition;
                // The cursor follows the dragged edge so the preview shows that frame: leftValue
                // in SIDES mode, leftThumbPos in the other.
                if (view.mode == SideAlignment.SIDES) {
                    view.seekPosition = view.leftValue;
                } else {
                    view.seekPosition = view.leftThumbPos;
                }

                view.invalidate();
            } else if (RangeBound.MAX == view.selectedThumb) {
                // x is taken as the right thumb's centre and clamped to the minimum, then the
                // maximum, so the maximum wins if they cross.
                if (x < view.getRightThumbMin()) {
                    x = (float) view.getRightThumbMin();
                }
                x = x > view.getRightThumbMax() ? (float) view.getRightThumbMax() : x;

                // The centre is split into edges: thumbWidth 40 and x 420 give rangeRight 400 and
                // rightThumbPos 440.
                float halfWidth = (float) view.thumbWidth / 2.0F;
                view.rightThumbPos = halfWidth + x;
                view.rangeRight = (double) x - halfWidth;
                double seekPos;
                // The cursor follows the right edge, or the thumb's outer edge in the other mode.
                if (view.mode == SideAlignment.SIDES) {
                    seekPos = view.rangeRight;
                } else {
                    seekPos = view.rangeRight + (double) view.thumbWidth;
                }
                view.seekPosition = seekPos;
                view.invalidate();
            }
        }
    }
}
