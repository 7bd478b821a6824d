/*
 * Draws and drives a horizontal trim bar for music: a rounded background strip with waveform bars,
 * two draggable thumb bitmaps bounding a selection, a playhead rectangle and three time labels.
 * Pixel x values between minLengthValue and maxLengthValue map linearly to 0..duration through
 * getDurationLengthRatio. layoutThumbs, run from onLayout, must happen before drawing, because it
 * sizes the thumbs, fixes those bounds and places the selection from leftStartTime and
 * rightStartTime. onTouchEvent either drags a thumb through trackTouchEvent or moves the playhead
 * through updateSeekPosition, and reports times to the container's listener. onDraw reuses the
 * rectangles, line buffer and wave data held by RangeSeekBarContainer, and in SIDES mode the
 * seekable area lies between the thumbs, otherwise outside them.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.widget;

import ad.TimelineUtils;

import android.content.Context;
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
import com.synerix.android.media.editorbase.meishe.audio.WaveData;
import com.synerix.android.media.editorbase.meishe.audio.WaveDataInfo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback;
import com.synerix.android.mvmaker.mveditor.export.preview.TimeFormatUtils;
import com.vidma.editor.R;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import oj.ClipEffectHelper;

import lazy.LazyValue;
import kotlin.NotImplementedError;

public final class RangeSeekBarView2 extends View {

    //滑块滑动模式
    public SideAnchor mode;
    /**
     * Tag for the Log and LogHelper messages, which are written only when
     * CommonUtils.isLevelEnabled(4) holds.
     */
    public final String logTag;
    //footer底部需要预留空间
    public final int bottomGap;
    /**
     * Base corner radius; the background strip uses four times this value.
     */
    public final float cornerRadius;
    /**
     * Minimum selection length in time units; layoutThumbs converts it to minGapPixels, so a new
     * value takes effect only at the next layout.
     */
    public long minGapTime;
    //  最小间距(与滑块相关)
    public double minGapPixels;
    /**
     * Unscaled bitmaps decoded once in the constructor; layoutThumbs builds the height-scaled
     * thumbImage and pressed copies from these.
     */
    public final Bitmap leftThumbSource;
    public final Bitmap rightThumbSource;
    public final Bitmap leftPressedSource;
    public final Bitmap rightPressedSource;
    /**
     * Height-scaled bitmaps that drawThumb paints; they stay null until the first layout unless
     * set through the setters.
     */
    public Bitmap thumbImageLeft;
    public Bitmap thumbImageRight;
    public Bitmap leftPressedImage;
    public Bitmap rightPressedImage;
    public final Paint bitmapPaint;
    public final Paint linePaint;
    public final Paint redRectPaint;
    public final Paint middleTextPaint;
    public final Paint leftTextPaint;
    public final Paint rightTextPaint;
    /**
     * Thumb held by the current gesture: MIN is the left thumb, MAX the right one, null when no
     * thumb is held.
     */
    public RangeLimit pressedThumb;
    /**
     * Id of the pointer whose x drives dragging and seeking; -1 until the first ACTION_DOWN.
     */
    public int activePointerId;
    /**
     * Finger x at the start of the gesture; later moves are compared with it against touchSlop
     * before a drag begins.
     */
    public float touchDownX;
    /**
     * Total time the track represents; setDuration keeps it positive, and it starts at 1 so the
     * time ratio is never zero.
     */
    public long duration;
    /**
     * Space kept inside the padding on each side; leftBound and rightBound, where the edge labels
     * are drawn, sit at this inset.
     */
    public final int leftInset;
    public final int rightInset;
    public final int redRectOutset;
    public final int bottomOutset;
    /**
     * Width of the playhead rectangle; it is also taken off maxLengthValue so a playhead at the
     * end stays on the track.
     */
    public final int redRectWidth;
    /**
     * Pixel x of time 0, leftBound plus one thumb width, set by layoutThumbs.
     */
    public int minLengthValue;
    /**
     * Pixel x of the end of duration, a thumb width plus redRectWidth inside rightBound.
     */
    public int maxLengthValue;
    /**
     * Width of the scaled left thumb bitmap, used for both thumbs in every limit and hit test; 1
     * if that bitmap is missing.
     */
    public int thumbWidth;
    /**
     * Inner edges after padding and insets; the left label starts at leftBound and the right label
     * ends at rightBound.
     */
    public int leftBound;
    public int rightBound;
    public int textBaseline;
    //滑块top位置
    public int thumbTop;
    //滑块bottom位置
    public int thumbBottom;
    //相对其控件的x坐标(包含padding)
    public double leftThumbX;
    /**
     * Outer edge of the right thumb, kept at rangeRight + thumbWidth, so the bitmap drawn at
     * rightThumbX − thumbWidth begins at rangeRight.
     */
    public double rightThumbX;
    //可以滑动的范围
    public double rangeLeft;
    /**
     * Right edge of the selection in pixels, converted to a time by getRightTime.
     */
    public double rangeRight;
    /**
     * Track width in pixels, maxLengthValue − minLengthValue, as of the last layout.
     */
    public int rangeLength;
    /**
     * Half the thumb width; onTouchEvent uses it for the thumb centres and the hit tolerance.
     */
    public float halfThumbWidth;
    /**
     * Playhead x in pixels; getSeekTime converts it to a time, and onDraw draws the playhead
     * rectangle starting here.
     */
    public double seekPosition;
    //根据时间计算出滑块位置
    public long leftStartTime;
    /**
     * Time for the selection's other edge; 0 keeps the edge at the track end during layout.
     */
    public long rightStartTime;
    /**
     * True while a gesture that began inside the seekable area moves the playhead.
     */
    public boolean isSeeking;
    /**
     * Divisor for the displayed label times; a 0 is replaced by 1 when drawing.
     */
    public float speed;
    public final LazyValue shadowPaintLazy;
    /**
     * Vertical inset of the background, shade and frame inside the thumb area.
     */
    public final int frameOffsetVertical;
    /**
     * Height of the label row drawn above the thumbs.
     */
    public final int textHeight;

    /**
     * Supplies isReversed; when true, times are counted from maxLengthValue leftward.
     */
    public final LazyValue reversedLazy;
    /**
     * True once a held thumb has moved more than touchSlop; trackTouchEvent is applied only after
     * that.
     */
    public boolean isDragging;
    public long lastUpdateTime;
    /**
     * Horizontal travel, 2 dp, a held thumb must exceed before dragging starts.
     */
    public final int touchSlop;

    /**
     * Shared with the container: its rectangles, line buffer, wave data, paints and change
     * listener are used in drawing and touch handling.
     */
    public final RangeSeekBarContainer container;

    /**
     * Decodes the four thumb bitmaps from resources and builds the paints; geometry stays zero
     * until layoutThumbs runs, and activePointerId starts at -1 meaning no pointer is tracked.
     */
    public RangeSeekBarView2(RangeSeekBarContainer container, Context context) {
        super(context);
        this.container = container;
        this.logTag = "RangeSeekBarView";
        this.activePointerId = -1;
        this.leftInset = ClipEffectHelper.dpToPx(20.0F);
        this.rightInset = ClipEffectHelper.dpToPx(20.0F);
        this.redRectOutset = ClipEffectHelper.dpToPx(2.0F);
        this.bottomOutset = ClipEffectHelper.dpToPx(2.0F);
        this.redRectWidth = ClipEffectHelper.dpToPx(2.0F);
        this.duration = 1L;
        this.frameOffsetVertical = ClipEffectHelper.dpToPx(1.0F);
        this.textHeight = ClipEffectHelper.dpToPx(12.0F);
        this.speed = 1.0F;
        this.shadowPaintLazy = ClipEffectHelper.createLazy(WidgetStyleSupplier.SHADOW_PAINT);
        this.bottomGap = ClipEffectHelper.dpToPx(5.0F);
        this.cornerRadius = ClipEffectHelper.dpToPx(2.0F);
        this.reversedLazy = ClipEffectHelper.createLazy(new ViewRtlSupplier(this));
        this.mode = SideAnchor.SIDES;
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.touchSlop = ClipEffectHelper.dpToPx(2.0F);
        this.leftThumbSource = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_full_trim_left_slide_normal);
        this.rightThumbSource = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_full_trim_right_slide_normal);
        this.leftPressedSource = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_full_left_trim_pressed);
        this.rightPressedSource = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_full_right_trim_pressed);
        // Paint flag 1 is Paint.ANTI_ALIAS_FLAG, so the bitmaps and the frame outline are drawn
        // smoothed.
        this.bitmapPaint = new Paint(1);
        this.linePaint = new Paint(1);
        this.linePaint.setStrokeWidth(ClipEffectHelper.dpToPx(2.0F));
        Paint.Style style = Paint.Style.STROKE;
        this.linePaint.setStyle(style);
        this.linePaint.setColor(Color.parseColor("#FFF8D854"));
        Paint paint = new Paint(1);
        paint.setStrokeWidth(ClipEffectHelper.dpToPx(1.0F));
        paint.setStyle(style);
        paint.setColor(this.getContext().getResources().getColor(android.R.color.white));
        // Fills the playhead rectangle at seekPosition; the white set with setColor comes after
        // the grey from setARGB, so white is what is drawn.
        this.redRectPaint = new Paint();
        this.redRectPaint.setStrokeWidth(3.0F);
        this.redRectPaint.setARGB(255, 51, 51, 51);
        this.redRectPaint.setTextSize(ClipEffectHelper.dpToPx(14.0F));
        this.redRectPaint.setAntiAlias(true);
        this.redRectPaint.setColor(Color.parseColor("#FFFFFF"));
        Paint.Align align = Paint.Align.LEFT;
        this.redRectPaint.setTextAlign(align);
        this.middleTextPaint = new Paint();
        this.middleTextPaint.setStrokeWidth(3.0F);
        this.middleTextPaint.setARGB(255, 51, 51, 51);
        this.middleTextPaint.setTextSize(ClipEffectHelper.dpToPx(9.0F));
        this.middleTextPaint.setAntiAlias(true);
        this.middleTextPaint.setColor(Color.parseColor("#FFF8D854"));
        this.middleTextPaint.setTextAlign(align);
        this.leftTextPaint = new Paint();
        this.leftTextPaint.setStrokeWidth(3.0F);
        this.leftTextPaint.setARGB(255, 51, 51, 51);
        this.leftTextPaint.setTextSize(ClipEffectHelper.dpToPx(7.0F));
        this.leftTextPaint.setAntiAlias(true);
        this.leftTextPaint.setColor(Color.parseColor("#B5FFFFFF"));
        this.leftTextPaint.setTextAlign(align);
        this.rightTextPaint = new Paint();
        this.rightTextPaint.setStrokeWidth(3.0F);
        this.rightTextPaint.setARGB(255, 51, 51, 51);
        this.rightTextPaint.setTextSize(ClipEffectHelper.dpToPx(7.0F));
        this.rightTextPaint.setAntiAlias(true);
        this.rightTextPaint.setColor(Color.parseColor("#B5FFFFFF"));
        // The right label is right-aligned so its end, not its start, sits at rightBound.
        this.rightTextPaint.setTextAlign(Paint.Align.RIGHT);
    }

    /**
     * Time units per pixel of track. A zero-width track is treated as one pixel to avoid dividing
     * by zero. Example: duration 10000 over maxLengthValue 560 − minLengthValue 60 = 500 px gives
     * 20 per pixel.
     */
    private final double getDurationLengthRatio() {
        int curLengthValue = this.maxLengthValue - this.minLengthValue;
        curLengthValue = curLengthValue == 0 ? 1 : curLengthValue;
        return this.duration * 1.0D / curLengthValue;
    }

    /**
     * Largest value trackTouchEvent allows for rangeLeft. In SIDES mode the left edge stays at
     * least minGapPixels before rangeRight, so rangeRight 460 with a gap of 50 gives 410; in the
     * other mode it may pass rangeRight by two thumb widths.
     */
    private final double getLeftThumbMax() {
        double result;
        if (this.mode == SideAnchor.SIDES) {
            result = this.rangeRight - this.minGapPixels;
        } else {
            result = this.rangeRight + this.thumbWidth * 2;
        }

        return result;
    }

    /**
     * Smallest allowed rangeLeft: the track start in SIDES mode; otherwise the start plus
     * minGapPixels and one thumb width, which keeps at least the minimum gap of seekable track
     * before the left thumb.
     */
    private final double getLeftThumbMin() {
        double result;
        if (this.mode == SideAnchor.SIDES) {
            result = (double) this.minLengthValue;
        } else {
            result = (double) this.minLengthValue + this.minGapPixels + (double) this.thumbWidth;
        }

        return result;
    }

    /**
     * Upper limit for the finger x of the right thumb, which trackTouchEvent treats as the thumb's
     * centre, hence the half width added. In SIDES mode rangeRight may then reach maxLengthValue +
     * redRectWidth; in the other mode it stops minGapPixels plus one thumb width short of
     * maxLengthValue.
     */
    private final double getRightThumbMax() {
        double result;
        if (this.mode == SideAnchor.SIDES) {
            float rightEdge = this.maxLengthValue + this.redRectWidth;
            result = this.thumbWidth / 2.0F + rightEdge;
        } else {
            result = ((double) this.maxLengthValue - this.minGapPixels - (double) this.thumbWidth + this.thumbWidth / 2.0F);
        }

        return result;
    }

    /**
     * Lower limit for the right thumb's centre x. In SIDES mode rangeRight stays at least
     * minGapPixels after rangeLeft: rangeLeft 160, gap 50 and thumbWidth 20 give x ≥ 220, so
     * rangeRight ≥ 210. In the other mode rangeRight may fall two thumb widths before rangeLeft.
     */
    private final double getRightThumbMin() {
        double result;
        if (this.mode == SideAnchor.SIDES) {
            result = this.rangeLeft + this.minGapPixels;
        } else {
            result = this.rangeLeft - this.thumbWidth * 2;
        }

        return result + this.thumbWidth / 2.0F;
    }

    /**
     * Shadow fill for the selected span, obtained from shadowPaintLazy, which is built from
     * WidgetStyleSupplier.SHADOW_PAINT.
     */
    private final Paint getShadowPaint() {
        return (Paint) this.shadowPaintLazy.getValue();
    }

    /**
     * Applies the current pointer x to whichever thumb pressedThumb names, and redraws. It does
     * nothing for multi-pointer events, an unknown pointer id or no held thumb. rangeLeft and
     * leftThumbX move together, as do rangeRight and rightThumbX, each pair one thumb width apart.
     * Callers report the change afterwards.
     */
    public static void trackTouchEvent(RangeSeekBarView2 view, MotionEvent event) {
        if (event.getPointerCount() <= 1) {
            String tag = view.logTag;
            if (CommonUtils.isLevelEnabled(4)) {
                String content = "trackTouchEvent: " + event.getAction() + " x: " + event.getX();
                Log.i(tag, content);
                if (CommonUtils.debugEnabled) {
                    LogHelper.writeLog(tag, content);
                }
            }
            // Looks up the tracked pointer by id; -1 means this event no longer carries it, and
            // the step is skipped.
            int pointerIndex = event.findPointerIndex(view.activePointerId);
            if (pointerIndex != -1) {
                float x;
                // getX can throw for an index that does not fit the event; the drag step is then
                // dropped.
                try {
                    x = event.getX(pointerIndex);
                } catch (Exception exception) {
                    return;
                }
                RangeLimit pressedThumb = view.pressedThumb;
                if (RangeLimit.MIN == pressedThumb) {
                    // The maximum is applied before the minimum, so if the two limits cross, the
                    // minimum wins.
                    if (x > view.getLeftThumbMax()) {
                        x = (float) view.getLeftThumbMax();
                    }

                    // For the left thumb the finger x becomes the selection's left edge directly,
                    // with the thumb bitmap lying to its left.
                    double newLeftX = x < view.getLeftThumbMin() ? (float) view.getLeftThumbMin() : x;
                    view.rangeLeft = newLeftX;
                    double newLeftThumbX = view.leftThumbX = newLeftX - view.thumbWidth;
                    // In SIDES mode the playhead is pushed forward only when the new left edge has
                    // passed it; in the other mode it follows the left thumb's outer edge.
                    if (view.mode == SideAnchor.SIDES) {
                        if (view.seekPosition < newLeftX) {
                            view.seekPosition = newLeftX;
                        }
                    } else {
                        view.seekPosition = newLeftThumbX;
                    }

                    view.invalidate();
                } else if (RangeLimit.MAX == pressedThumb) {
                    // The minimum is applied first here, so the maximum wins if the limits cross.
                    // The finger x is the thumb centre: with x 300 and thumbWidth 20, rangeRight
                    // becomes 290 and rightThumbX 310.
                    if (x < view.getRightThumbMin()) {
                        x = (float) view.getRightThumbMin();
                    }

                    if (x > view.getRightThumbMax()) {
                        x = (float) view.getRightThumbMax();
                    }

                    int thumbWidth = view.thumbWidth;
                    float halfThumbWidthFloat = thumbWidth / 2.0F;
                    view.rightThumbX = halfThumbWidthFloat + x;
                    double newRightX = (double) x - halfThumbWidthFloat;
                    view.rangeRight = newRightX;
                    // SIDES mode pulls the playhead back when it lies beyond the new right edge;
                    // the other mode puts it at rangeRight + thumbWidth, the right thumb's outer
                    // edge.
                    if (view.mode == SideAnchor.SIDES) {
                        if (view.seekPosition > newRightX) {
                            view.seekPosition = newRightX;
                        }
                    } else {
                        view.seekPosition = newRightX + thumbWidth;
                    }

                    view.invalidate();
                }
            }
        }
    }

    /**
     * Moves the playhead toward pos, adjusted into the area the mode allows; SIDES mode clamps to
     * rangeLeft..rangeRight. In the other mode the seekable parts lie outside the thumbs. With min
     * 60, max 560, rangeLeft 200, rangeRight 300 and thumbWidth 20: 190 snaps to 180, 250 keeps
     * the old value, 310 snaps to 320, and 100 or 400 are taken as they are.
     */
    public final void updateSeekPosition(double pos) {
        if (this.mode == SideAnchor.SIDES) {
            if (pos >= this.rangeLeft) {
                if (pos <= this.rangeRight) {
                    this.seekPosition = pos;
                } else {
                    this.seekPosition = this.rangeRight;
                }
            } else {
                this.seekPosition = this.rangeLeft;
            }
        } else if (pos <= (double) this.minLengthValue || pos >= this.rangeLeft - (double) this.thumbWidth) {
            // Only positions at or before minLengthValue, or at or past the left thumb's outer
            // edge, reach this block. A position strictly between them, or strictly between the
            // right thumb's outer edge and maxLengthValue, skips it and is assigned unchanged at
            // the end.
            if (!(pos > this.rangeRight + (double) this.thumbWidth) || !(pos < (double) this.maxLengthValue)) {
                // A position over the left thumb snaps to that thumb's outer edge, rangeLeft −
                // thumbWidth.
                if (pos > this.rangeLeft - (double) this.thumbWidth && pos < this.rangeLeft) {
                    this.seekPosition = this.rangeLeft - (double) this.thumbWidth;
                    return;
                }

                // A request inside the selected span is ignored, and the previous playhead stays.
                if (pos > this.rangeLeft && pos < this.rangeRight) {
                    return;
                }

                if (pos > this.rangeRight && pos < this.rangeRight + (double) this.thumbWidth) {
                    this.seekPosition = this.rangeRight + (double) this.thumbWidth;
                    return;
                }

                if (pos < (double) this.minLengthValue) {
                    this.seekPosition = (double) this.minLengthValue;
                    return;
                }

                if (pos > (double) this.maxLengthValue) {
                    this.seekPosition = (double) this.maxLengthValue;
                }

                // Positions that match none of the cases, such as exactly rangeLeft or exactly
                // rangeRight, leave seekPosition unchanged.
                return;
            }
        }

        this.seekPosition = pos;
    }

    /**
     * Draws one thumb at thumbTop: the left bitmap starting at leftThumbX, the right one at
     * rightThumbX − thumbWidth, which equals rangeRight.
     */
    public final void drawThumb(Canvas canvas, boolean isLeft) {
        float top = (float) this.thumbTop;
        float left;
        Bitmap bitmap;
        if (isLeft) {
            left = (float) this.leftThumbX;
            bitmap = this.thumbImageLeft;
        } else {
            left = (float) (this.rightThumbX - this.thumbWidth);
            bitmap = this.thumbImageRight;
        }

        RangeLimit pressed = this.pressedThumb;
        // Only the held thumb switches to its pressed image; a missing pressed image falls back to
        // the normal one, and a null bitmap is not drawn.
        if (pressed != null) {
            Bitmap pressedImage;
            if (pressed == RangeLimit.MIN && isLeft) {
                pressedImage = this.leftPressedImage;
            } else if (pressed == RangeLimit.MAX && !isLeft) {
                pressedImage = this.rightPressedImage;
            } else {
                pressedImage = bitmap;
            }

            if (pressedImage != null) {
                bitmap = pressedImage;
            }
        }

        if (bitmap != null) {
            canvas.drawBitmap(bitmap, left, top, this.bitmapPaint);
        }

    }

    /**
     * Tells whether a touch x may move the playhead. SIDES mode: strictly between rangeLeft and
     * rangeRight. Other mode: from minLengthValue up to the left thumb's outer edge, or from the
     * right thumb's outer edge up to maxLengthValue. With rangeLeft 200, rangeRight 300 and
     * thumbWidth 20, x 250 is accepted only in SIDES mode, and x 100 only in the other mode.
     */
    public final boolean isInRange(float touchX) {
        if (CommonUtils.isLevelEnabled(4)) {
            String content = "isInRange: touchX: " + touchX + "rangeL: " + this.rangeLeft + " rangeR: " + this.rangeRight;
            Log.i(this.logTag, content);
            if (CommonUtils.debugEnabled) {
                LogHelper.writeLog(this.logTag, content);
            }
        }
        return this.mode == SideAnchor.SIDES ? (double) touchX > this.rangeLeft && (double) touchX < this.rangeRight : touchX >= this.minLengthValue && (double) touchX < this.rangeLeft - (double) this.thumbWidth || (double) touchX > this.rangeRight + (double) this.thumbWidth && touchX <= this.maxLengthValue;
    }

    /**
     * Value obtained from reversedLazy, which is built from ViewRtlSupplier for this view; it
     * flips which end of the track counts as time 0.
     */
    public final boolean isReversed() {
        return (Boolean) this.reversedLazy.getValue();
    }

    /**
     * Time at the selection's left edge: pixels past minLengthValue times the ratio, capped at
     * duration. The other mode also subtracts one thumb width, the width layoutThumbs adds when
     * placing rangeLeft from leftStartTime. Example: rangeLeft 160, min 60 and ratio 20 give 2000.
     */
    public final long getLeftTime() {
        double distance;
        if (this.mode == SideAnchor.SIDES) {
            distance = this.rangeLeft - this.minLengthValue;
        } else {
            distance = (this.rangeLeft - this.minLengthValue) - this.thumbWidth;
        }
        double ratio = this.getDurationLengthRatio();
        return Math.min(this.duration, (long) (ratio * distance));
    }

    /**
     * Clears the container's rangeChanging flag and, when a listener exists, passes the playhead
     * time and temp to its onSeek; drag moves send temp true and setMode sends false. The listener
     * must be a MultiFragmentCallback, otherwise the cast throws ClassCastException.
     */
    public final void notifyRangeChanged(boolean temp) {
        RangeSeekBarContainer container = this.container;
        container.rangeChanging = false;
        WidgetEventListener listener = container.changeListener;
        if (listener != null) {
            long value = this.getSeekTime();
            ((MultiFragmentCallback) listener).onSeek(value, temp);
        }

    }

    /**
     * Playhead time: distance from minLengthValue, or from maxLengthValue when reversed, times the
     * ratio, capped at duration. With min 60, max 560 and duration 10000, seekPosition 160 gives
     * 2000 forward and 8000 reversed.
     */
    public final long getSeekTime() {
        double distance;
        if (this.isReversed()) {
            distance = this.maxLengthValue - this.seekPosition;
        } else {
            distance = this.seekPosition - this.minLengthValue;
        }
        double ratio = this.getDurationLengthRatio();
        return Math.min(this.duration, (long) (ratio * distance));
    }

    public final long getDuration() {
        return this.duration;
    }

    public final int getFrameOffsetVertical() {
        return this.frameOffsetVertical;
    }

    public final int getMaxLengthValue() {
        return this.maxLengthValue;
    }

    public final int getMinLengthValue() {
        return this.minLengthValue;
    }

    public final SideAnchor getMode() {
        return this.mode;
    }

    public final int getThumbBottom() {
        return this.thumbBottom;
    }

    public final Bitmap getThumbImageLeft() {
        return this.thumbImageLeft;
    }

    public final Bitmap getThumbImageRight() {
        return this.thumbImageRight;
    }

    public final int getThumbTop() {
        return this.thumbTop;
    }

    /**
     * Time at the selection's right edge, capped at duration; the other mode adds back the thumb
     * width that layoutThumbs subtracts when placing rangeRight from rightStartTime.
     */
    public final long getRightTime() {
        double distance = this.mode == SideAnchor.SIDES ? this.rangeRight - (double) this.minLengthValue : this.rangeRight - (double) this.minLengthValue + (double) this.thumbWidth;
        double ratio = this.getDurationLengthRatio();
        return Math.min(this.duration, (long) (ratio * distance));
    }

    /**
     * Inverse of the ratio: 2000 at 20 per pixel gives 100 px. Before layout the track width is 0
     * and is treated as 1 px, so the result is then just time divided by duration.
     */
    public final double timeToPixels(long time) {
        return time / this.getDurationLengthRatio();
    }

    /**
     * Rebuilds all geometry from the view bounds, then places the selection from leftStartTime and
     * rightStartTime. Every layout pass therefore replaces positions set by dragging unless those
     * two times were updated. duration and minGapTime should be set before it runs, since both
     * feed the pixel conversions here.
     */
    public final void layoutThumbs(int left, int right, int top, int bottom) {
        // Thumbs start below the label row and the playhead's top outset, so neither overlaps
        // them.
        this.thumbTop = this.getPaddingTop() + this.textHeight + this.redRectOutset;
        this.thumbBottom = (bottom - top) - this.getPaddingBottom() - this.bottomOutset;
        float textTop = this.getPaddingTop();
        // Label baseline sits at 65% of the label row height below the top padding; a 36 px row
        // puts it about 23 px down.
        this.textBaseline = (int) (this.textHeight * 0.65F + textTop);
        int w = this.leftThumbSource.getWidth();
        int h = this.leftThumbSource.getHeight();
        // Thumb bitmaps are stretched vertically to the thumb area minus bottomGap, and they keep
        // their source width because the horizontal scale comes out as 1.
        int targetHeight = this.thumbBottom - this.thumbTop - this.bottomGap;
        if (CommonUtils.isLevelEnabled(4)) {
            String content = "method->onLayout targetWidth: " + w + " targetHeight " + targetHeight;
            Log.i(this.logTag, content);
            if (CommonUtils.debugEnabled) {
                LogHelper.writeLog(this.logTag, content);
            }
        }
        float scaleWidth = (float) w * 1.0F / (float) w;
        float scaleHeight = (float) targetHeight * 1.0F / (float) h;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Each scaled copy is created from its source with the matrix and bitmap filtering; a null
        // source leaves the previous image in place.
        Bitmap newLeftThumbBitmap = leftThumbSource;
        if (newLeftThumbBitmap != null) {
            thumbImageLeft = Bitmap.createBitmap(newLeftThumbBitmap, 0, 0, newLeftThumbBitmap.getWidth(), newLeftThumbBitmap.getHeight(), matrix, true);
        }
        Bitmap newRightThumbBitmap = rightThumbSource;
        if (newRightThumbBitmap != null) {
            thumbImageRight = Bitmap.createBitmap(newRightThumbBitmap, 0, 0, newRightThumbBitmap.getWidth(), newRightThumbBitmap.getHeight(), matrix, true);
        }
        Bitmap newLeftPressedBitmap = leftPressedSource;
        if (newLeftPressedBitmap != null) {
            leftPressedImage = Bitmap.createBitmap(newLeftPressedBitmap, 0, 0, newLeftPressedBitmap.getWidth(), newLeftPressedBitmap.getHeight(), matrix, true);
        }
        Bitmap newRightPressedBitmap = rightPressedSource;
        if (newRightPressedBitmap != null) {
            rightPressedImage = Bitmap.createBitmap(newRightPressedBitmap, 0, 0, newRightPressedBitmap.getWidth(), newRightPressedBitmap.getHeight(), matrix, true);
        }

        Bitmap thumbImage = thumbImageLeft;
        // The width comes from the scaled left bitmap only, so the right thumb is assumed to be as
        // wide.
        int thumbWidth = thumbImage != null ? thumbImage.getWidth() : 1;
        this.thumbWidth = thumbWidth;
        this.halfThumbWidth = (float) thumbWidth * 1.0F / 2;
        // From the left the layout is padding, then leftInset (leftBound), then one thumb, then
        // time 0. For width 600, no padding, 40 px insets, thumbWidth 20 and redRectWidth 4:
        // leftBound 40, minLengthValue 60, rightBound 560, maxLengthValue 536.
        this.leftBound = this.getPaddingStart() + this.leftInset;
        this.rightBound = (right - left) - this.getPaddingEnd() - this.rightInset;
        this.minLengthValue = this.leftBound + this.thumbWidth;
        this.maxLengthValue = this.rightBound - this.thumbWidth - this.redRectWidth;
        // The selection is first reset to the whole track; the start times below then narrow it.
        this.leftThumbX = (double) this.leftBound;
        this.rightThumbX = (double) this.rightBound;
        this.rangeLeft = (double) this.minLengthValue;
        this.rangeRight = (double) this.maxLengthValue;

        this.rangeLength = this.maxLengthValue - this.minLengthValue;
        // minGapPixels depends on the new track width, so it is recomputed on every layout.
        this.minGapPixels = this.timeToPixels(this.minGapTime);
        // The playhead starts at time 0: the left end, or the right end when reversed. The
        // updateSeekPosition calls below then adjust it for the selection.
        this.seekPosition = this.isReversed() ? this.maxLengthValue : this.minLengthValue;
        if (CommonUtils.isLevelEnabled(4)) {
            String content = "method->onLayout left:" + left + " right:" + right + " thumbMinValue: " + this.leftBound + " thumbMaxValue: " + this.rightBound + "minLengthValue: " + this.minLengthValue + " maxLengthValue: " + this.maxLengthValue + "length: " + this.rangeLength;
            Log.i(this.logTag, content);
            if (CommonUtils.debugEnabled) {
                LogHelper.writeLog(this.logTag, content);
            }
        }

        long startTime = this.leftStartTime;
        // leftStartTime positions the selection's start; when reversed, time runs right to left,
        // so it sets rangeRight measured back from maxLengthValue. Forward SIDES example: ratio 20
        // and leftStartTime 2000 give 100 px, so with min 60 rangeLeft is 160 and leftThumbX 140.
        if (this.isReversed()) {
            if (this.mode == SideAnchor.SIDES) {
                this.rangeRight = (double) this.maxLengthValue - this.timeToPixels(startTime);
            } else {
                // In the other mode the edge is offset by one thumb width.
                this.rangeRight = (double) this.maxLengthValue - this.timeToPixels(startTime) + (double) this.thumbWidth;
            }

            this.rightThumbX = this.rangeRight + (double) this.thumbWidth;
            this.updateSeekPosition(this.seekPosition);
        } else {
            if (this.mode == SideAnchor.SIDES) {
                this.rangeLeft = this.timeToPixels(startTime) + (double) this.minLengthValue;
            } else {
                this.rangeLeft = this.timeToPixels(startTime) + (double) this.minLengthValue + (double) this.thumbWidth;
            }

            this.leftThumbX = this.rangeLeft - (double) this.thumbWidth;
            this.updateSeekPosition(this.seekPosition);
        }

        // A rightStartTime of 0 keeps the full-range edge set above; otherwise it places the
        // opposite edge, again mirrored when reversed.
        long rightTime = this.rightStartTime;
        if (rightTime != 0L) {
            if (this.isReversed()) {
                if (this.mode == SideAnchor.SIDES) {
                    this.rangeLeft = (double) this.maxLengthValue - this.timeToPixels(rightTime);
                } else {
                    this.rangeLeft = (double) this.maxLengthValue - this.timeToPixels(rightTime) + (double) this.thumbWidth;
                }

                this.leftThumbX = this.rangeLeft - (double) this.thumbWidth;
                this.updateSeekPosition(this.seekPosition);
            } else {
                if (this.mode == SideAnchor.SIDES) {
                    // Forward SIDES example: rightStartTime 8000 at ratio 20 gives 400 px, so with
                    // min 60 rangeRight is 460 and rightThumbX 480.
                    this.rangeRight = this.timeToPixels(rightTime) + (double) this.minLengthValue;
                } else {
                    this.rangeRight = this.timeToPixels(rightTime) + (double) this.minLengthValue - (double) this.thumbWidth;
                }

                this.rightThumbX = this.rangeRight + (double) this.thumbWidth;
                this.updateSeekPosition(this.seekPosition);
            }
        }

    }

    /**
     * Paints in layers from back to front: background strip, selection shade in SIDES mode,
     * waveform bars, selection frame, thumbs, time labels, and the playhead last. It reads the
     * geometry from layoutThumbs and writes into the container's shared rectangles and linePoints
     * buffer.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float frameTop = this.thumbTop;
        float frameOffset = this.frameOffsetVertical;
        float frameBottom = (float) this.thumbBottom - this.bottomGap - frameOffset;
        RangeSeekBarContainer container = this.container;
        // The background runs 6 dp before minLengthValue to 8 dp past maxLengthValue. It is inset
        // frameOffsetVertical at the top and ends bottomGap plus that offset above thumbBottom.
        container.backgroundRect.set((float) this.minLengthValue - ClipEffectHelper.dpToPx(6.0F), frameTop + frameOffset, (float) this.maxLengthValue + ClipEffectHelper.dpToPx(8.0F), frameBottom);
        RectF backgroundRect = container.backgroundRect;
        float backgroundRadius = 4 * this.cornerRadius;
        canvas.drawRoundRect(backgroundRect, backgroundRadius, backgroundRadius, RangeSeekBarContainer.getBackgroundPaint(container));
        if (this.mode == SideAnchor.SIDES) {
            Rect shadowRect = this.container.shadowRect;
            // The shade covers rangeLeft to rangeRight, and its height comes from thumbImageLeft,
            // so a layout must have produced that bitmap before this runs.
            shadowRect.set((int) this.rangeLeft, this.thumbTop + this.frameOffsetVertical, (int) this.rangeRight, this.thumbImageLeft.getHeight() + this.thumbTop - this.frameOffsetVertical);
            RectF shadowRectF = new RectF(this.container.shadowRect);
            canvas.drawRoundRect(shadowRectF, this.cornerRadius, this.cornerRadius, this.getShadowPaint());
            if (CommonUtils.isLevelEnabled(4)) {
                String content = "onDraw: rightRect: " + this.container.shadowRect;
                Log.i(this.logTag, content);
                if (CommonUtils.debugEnabled) {
                    LogHelper.writeLog(this.logTag, content);
                }
            }
        }

        container.linePoints.clear();
        int contentWidth = this.getWidth() - this.getPaddingStart() - this.getPaddingEnd();
        int top = this.thumbTop;
        int offset = this.frameOffsetVertical;
        int gap = this.bottomGap;
        // Waveform height is the frame's inner height less bottomGap at top and bottom: thumbTop
        // 40, thumbBottom 140, offset 3 and gap 15 give 140 − 15 − 3 − 43 − 30 = 49 px. If this
        // height or the content width is not positive, no bars are drawn.
        int waveHeight = this.thumbBottom - gap - offset - (top + offset) - gap * 2;
        if (contentWidth > 0 && waveHeight > 0) {
            // The canvas is translated by paddingStart and waveTop; each bar is a vertical line
            // from its top y down to waveHeight, so taller bars reach higher.
            float waveTop = this.getPaddingTop() + top + offset + gap;
            WaveData waveData = container.waveData;
            if (waveData == null) {
                // No waveform loaded: draw bars of a fixed height
                int lineWidth = RangeSeekBarContainer.getWaveLineWidth(container);
                // The first bar sits one gap plus one line width after minLengthValue, and bars
                // step by gap plus width until they pass maxLengthValue, all with the same top,
                // waveHeight − getMinWaveHeight passed through clampMin with 0.
                int lineX = RangeSeekBarContainer.getWaveLineGap(container) + lineWidth + this.minLengthValue;
                float end = this.maxLengthValue;
                int save = canvas.save();
                canvas.translate(this.getPaddingStart(), waveTop);
                while (true) {
                    float x = lineX;
                    if (!(x <= end)) {
                        break;
                    }
                    float lineTop = TimelineUtils.clampMin(waveHeight - RangeSeekBarContainer.getMinWaveHeight(container), 0.0F);
                    // Each bar adds four floats, x, top, x, bottom, as Canvas.drawLines expects;
                    // the size check before drawing ensures a whole number of lines.
                    container.linePoints.add(Float.valueOf(x));
                    container.linePoints.add(Float.valueOf(lineTop));
                    container.linePoints.add(Float.valueOf(x));
                    container.linePoints.add(Float.valueOf(waveHeight));
                    int nextLineWidth = RangeSeekBarContainer.getWaveLineWidth(container);
                    lineX += RangeSeekBarContainer.getWaveLineGap(container) + nextLineWidth;
                }
                if (container.linePoints.size() > 0 && container.linePoints.size() % 4 == 0) {
                    canvas.drawLines(CollectionsKt.toFloatArray(container.linePoints), RangeSeekBarContainer.getWavePaint(container));
                }
                canvas.restoreToCount(save);
            } else {
                WaveDataInfo info = waveData.getInfo();
                if (info != null) {
                    // Bars from data need positive samples-per-group and sample counts and at
                    // least one pair in formData. Nonpositive counts become null, and any missing
                    // value draws nothing.
                    Long samplesPerGroup = info.getSamplesPerGroup();
                    if (samplesPerGroup.longValue() <= 0L) {
                        samplesPerGroup = null;
                    }
                    if (samplesPerGroup != null) {
                        long groupSize = samplesPerGroup;
                        WaveData currentWaveData = container.waveData;
                        if (currentWaveData != null) {
                            float[] samples = currentWaveData.getFormData();
                            if (samples != null) {
                                WaveData infoWaveData = container.waveData;
                                if (infoWaveData != null) {
                                    WaveDataInfo currentInfo = infoWaveData.getInfo();
                                    if (currentInfo != null) {
                                        Long sampleCount = currentInfo.getSampleCount();
                                        if (sampleCount.longValue() <= 0L) {
                                            sampleCount = null;
                                        }
                                        if (sampleCount != null) {
                                            long totalSamples = sampleCount;
                                            // formData holds two floats per group, read as the low
                                            // value at 2g and the high value at 2g + 1, so the
                                            // group count is half the array length.
                                            Integer groupCount = samples.length / 2;
                                            if (groupCount.intValue() <= 0) {
                                                groupCount = null;
                                            }
                                            if (groupCount != null) {
                                                int groupCountValue = groupCount;
                                                int lineWidth = RangeSeekBarContainer.getWaveLineWidth(container);
                                                int lineX = RangeSeekBarContainer.getWaveLineGap(container) + lineWidth + this.minLengthValue;
                                                float end = this.maxLengthValue;
                                                int save = canvas.save();
                                                canvas.translate(this.getPaddingStart(), waveTop);
                                                drawLoop:
                                                while (true) {
                                                    float x = lineX;
                                                    if (x <= end) {
                                                        // Sum the waveform amplitude over the pixels covered by this bar
                                                        int lineEnd = RangeSeekBarContainer.getWaveLineWidth(container) + lineX;
                                                        // A bar gathers the pixel columns from its x through
                                                        // its own width and the following gap, so every
                                                        // column belongs to exactly one bar.
                                                        int spanEnd = RangeSeekBarContainer.getWaveLineGap(container) + lineEnd;
                                                        int pixel = lineX;
                                                        float amplitudeSum = 0.0F;
                                                        int nextX = pixel;
                                                        while (pixel < spanEnd) {
                                                            // A column maps to a group through its share of
                                                            // contentWidth times totalSamples, divided by
                                                            // samples per group. Example: contentWidth 1000,
                                                            // 441000 samples and 441 per group take pixel 500 to
                                                            // sample 220500 and group 500.
                                                            int groupIndex = (int) ((double) nextX / contentWidth * totalSamples / groupSize);
                                                            if (groupIndex < groupCountValue) {
                                                                int sampleIndex = groupIndex * 2;
                                                                Float highSample = ArraysKt.getOrNull(samples, sampleIndex + 1);
                                                                if (highSample != null) {
                                                                    float highValue = highSample;
                                                                    float height = waveHeight;
                                                                    // Sample values in −1..1 map to y = (1 − (v + 1) /
                                                                    // 2) · height, so 1 lands at the top and −1 at the
                                                                    // bottom. Low y minus high y is the column's
                                                                    // amplitude in pixels: −0.5 and 0.5 at height 50 add
                                                                    // 37.5 − 12.5 = 25.
                                                                    float highY = (1.0F - (highValue + 1.0F) / 2.0F) * height;
                                                                    Float lowSample = ArraysKt.getOrNull(samples, sampleIndex);
                                                                    if (lowSample != null) {
                                                                        amplitudeSum = (1.0F - (lowSample + 1.0F) / 2.0F) * height - highY
                                                                                + amplitudeSum;
                                                                        nextX++;
                                                                        pixel++;
                                                                        continue;
                                                                    }
                                                                }
                                                                break drawLoop;
                                                            }
                                                            // Once a column maps past the last group, the bars
                                                            // gathered so far are drawn, the canvas is restored
                                                            // and the loop ends, and the unfinished bar is left
                                                            // out.
                                                            if (container.linePoints.size() > 0 && container.linePoints.size() % 4 == 0) {
                                                                canvas.drawLines(CollectionsKt.toFloatArray(container.linePoints),
                                                                        RangeSeekBarContainer.getWavePaint(container));
                                                            }
                                                            canvas.restoreToCount(save);
                                                            break drawLoop;
                                                        }
                                                        float height = waveHeight;
                                                        // The bar top is waveHeight minus the mean amplitude
                                                        // over the bar's columns: a sum of 250 over 10
                                                        // columns at height 49 puts the top at 24.
                                                        float lineTop = TimelineUtils.clampMin(height - amplitudeSum / (spanEnd - lineX), 0.0F);
                                                        container.linePoints.add(Float.valueOf(x));
                                                        container.linePoints.add(Float.valueOf(lineTop));
                                                        container.linePoints.add(Float.valueOf(x));
                                                        container.linePoints.add(Float.valueOf(height));
                                                        // The next bar starts at the first column after this
                                                        // bar's span.
                                                        lineX = nextX;
                                                        continue;
                                                    }
                                                    if (container.linePoints.size() > 0 && container.linePoints.size() % 4 == 0) {
                                                        canvas.drawLines(CollectionsKt.toFloatArray(container.linePoints), RangeSeekBarContainer.getWavePaint(container));
                                                    }
                                                    canvas.restoreToCount(save);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        Paint paint = this.linePaint;
        if (paint != null) {
            RangeSeekBarContainer frameContainer = this.container;
            if (this.mode != SideAnchor.SIDES) {
                throw new NotImplementedError("An operation is not implemented: not implement");
            }
            float thumbTopF = this.thumbTop;
            float offsetF = this.frameOffsetVertical;
            float upTop = thumbTopF + offsetF;
            float upBottom = (float) this.thumbBottom - this.bottomGap - offsetF;
            RectF selectedRect = frameContainer.selectedRect;
            float leftX = (float) this.leftThumbX;
            float thumbWidthF = this.thumbWidth;
            // The frame outline runs from leftThumbX + thumbWidth to rightThumbX − thumbWidth,
            // which are rangeLeft and rangeRight, between the same top and bottom as the
            // background.
            selectedRect.set(leftX + thumbWidthF, upTop, (float) this.rightThumbX - thumbWidthF, upBottom);
            canvas.drawRect(frameContainer.selectedRect, paint);
            if (CommonUtils.isLevelEnabled(4)) {
                String content = "onDraw: upTop: " + upTop + " upBottom: " + upBottom;
                Log.i(this.logTag, content);
                if (CommonUtils.debugEnabled) {
                    LogHelper.writeLog(this.logTag, content);
                }
            }
        }

        // The held thumb is drawn last so it sits on top: the right one first when MIN is held,
        // otherwise the left one first.
        if (this.pressedThumb == RangeLimit.MIN) {
            this.drawThumb(canvas, false);
            this.drawThumb(canvas, true);
        } else {
            this.drawThumb(canvas, true);
            this.drawThumb(canvas, false);
        }

        long leftTime;
        // Edge labels follow the direction of time: when reversed, each edge time is subtracted
        // from duration.
        if (this.isReversed()) {
            leftTime = this.duration - this.getLeftTime();
        } else {
            leftTime = this.getLeftTime();
        }
        long rightTime;
        if (this.isReversed()) {
            rightTime = this.duration - this.getRightTime();
        } else {
            rightTime = this.getRightTime();
        }
        if (this.mode == SideAnchor.MIDDLE) {
            Math.abs(rightTime - leftTime);
        } else {
            Math.abs(rightTime - leftTime);
        }
        // A zero speed is reset to 1 so the division below stays finite; labels show time divided
        // by speed, so 8000 at speed 2 shows as 4000.
        if (this.speed == 0.0F) {
            this.speed = 1.0F;
        }
        String leftText = TimeFormatUtils.formatDuration((long) (leftTime / this.speed));
        String rightText = TimeFormatUtils.formatDuration((long) (rightTime / this.speed));
        String middleText = TimeFormatUtils.formatDuration((long) (this.getSeekTime() / this.speed));
        // The middle label starts 20 dp left of the view centre, the left label starts at
        // leftBound, and the right-aligned label ends at rightBound.
        float middleX = this.getWidth() * 1.0F / 2 - ClipEffectHelper.dpToPx(20.0F);
        canvas.drawText(middleText, middleX, (float) this.textBaseline, this.middleTextPaint);
        canvas.drawText(leftText, (float) this.leftBound, (float) this.textBaseline, this.leftTextPaint);
        canvas.drawText(rightText, (float) this.rightBound, (float) this.textBaseline, this.rightTextPaint);

        double seekLeft = this.seekPosition;
        // The playhead is a rounded rectangle redRectWidth wide starting at seekPosition. It
        // reaches redRectOutset above the thumbs and ends bottomOutset below thumbBottom −
        // bottomGap.
        double seekRight = this.redRectWidth + seekLeft;
        int redTop = this.thumbTop - this.redRectOutset;
        int redBottom = this.thumbBottom + this.bottomOutset - this.bottomGap;
        this.container.redRect.set((float) seekLeft, redTop, (float) seekRight, redBottom);
        if (CommonUtils.isLevelEnabled(4)) {
            String content = "onDraw: redRect: " + this.container.redRect;
            Log.i(this.logTag, content);
            if (CommonUtils.debugEnabled) {
                LogHelper.writeLog(this.logTag, content);
            }
        }
        canvas.drawRoundRect(this.container.redRect, this.cornerRadius, this.cornerRadius, this.redRectPaint);
    }

    /**
     * Geometry is rebuilt on every layout pass, including passes where changed is false.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        this.layoutThumbs(left, right, top, bottom);
    }

    /**
     * Any mode other than UNSPECIFIED (0) takes the size from the spec; UNSPECIFIED falls back to
     * the screen width and a height of 0.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = TimelineUtils.getScreenWidth();
        int height = 0;
        if (View.MeasureSpec.getMode(widthMeasureSpec) != 0) {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
        }

        if (View.MeasureSpec.getMode(heightMeasureSpec) != 0) {
            height = View.MeasureSpec.getSize(heightMeasureSpec);
        }

        this.setMeasuredDimension(width, height);
        if (CommonUtils.isLevelEnabled(4)) {
            String content = "method->onMeasure width: " + width + " height: " + height;
            Log.i(this.logTag, content);
            if (CommonUtils.debugEnabled) {
                LogHelper.writeLog(this.logTag, content);
            }
        }

    }

    /**
     * Handles single-pointer gestures only; events with more pointers go to View's own handling. A
     * DOWN on a thumb starts a thumb drag, a DOWN in the seekable area starts a playhead seek, and
     * anything else goes to the default handler. The method returns true for handled events so the
     * rest of the gesture arrives here.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            if (CommonUtils.isLevelEnabled(4)) {
                String content = "onTouchEvent more than on pointer,count: " + event.getPointerCount();
                Log.i(this.logTag, content);
                if (CommonUtils.debugEnabled) {
                    LogHelper.writeLog(this.logTag, content);
                }
            }
            return super.onTouchEvent(event);
        }
        if (!this.isEnabled()) {
            return false;
        }
        // Masking with 0xff drops the pointer index bits, leaving the plain action, as
        // getActionMasked does.
        int action = event.getAction() & 0xff;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                this.activePointerId = event.getPointerId(event.getPointerCount() - 1);
                int pointerIndex = event.findPointerIndex(this.activePointerId);
                if (pointerIndex == -1) {
                    return true;
                }
                this.touchDownX = event.getX(pointerIndex);
                double x = this.touchDownX;
                double half = this.halfThumbWidth;
                // Hit test against each thumb's centre with 20% extra tolerance: thumbWidth 20
                // gives half 10, so a touch within 12 px of rangeLeft − 10 takes the left thumb.
                // The left thumb is tested first and wins where both zones overlap.
                boolean leftHit = Math.abs(x - (this.rangeLeft - this.halfThumbWidth)) <= half * 1.2D;
                boolean rightHit = Math.abs(x - (this.rangeRight + half)) <= this.halfThumbWidth * 1.2D;
                RangeLimit newPressedThumb = null;
                if (leftHit) {
                    newPressedThumb = RangeLimit.MIN;
                } else if (rightHit) {
                    newPressedThumb = RangeLimit.MAX;
                }
                this.pressedThumb = newPressedThumb;
                // Holding a thumb stops playback, redraws it with its pressed bitmap and keeps
                // parent views from taking the gesture; no time is reported until the finger moves
                // past touchSlop.
                if (newPressedThumb != null) {
                    WidgetEventListener listener = this.container.changeListener;
                    if (listener != null) {
                        ((MultiFragmentCallback) listener).onPlayStop();
                    }
                    this.invalidate();
                    if (this.getParent() != null) {
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else if (this.isSeeking = this.isInRange(this.touchDownX)) {
                    WidgetEventListener listener = this.container.changeListener;
                    if (listener != null) {
                        ((MultiFragmentCallback) listener).onPlayStop();
                    }
                    // The playhead jumps straight to the touch x; isSeeking was set from isInRange
                    // in the condition above.
                    this.seekPosition = this.touchDownX;
                    this.invalidate();
                } else {
                    super.onTouchEvent(event);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (CommonUtils.isLevelEnabled(4)) {
                    Log.i(this.logTag, "onTouchEvent:action up");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.writeLog(this.logTag, "onTouchEvent:action up");
                    }
                }
                // Ending a drag applies the last position, releases the thumb and reports the
                // playhead time through onTimeChanged; a tap on a thumb without a drag reports
                // nothing.
                if (this.isDragging) {
                    trackTouchEvent(this, event);
                    this.pressedThumb = null;
                    this.isDragging = false;
                    WidgetEventListener listener = this.container.changeListener;
                    if (listener != null) {
                        long seekTime = this.getSeekTime();
                        ((MultiFragmentCallback) listener).onTimeChanged(seekTime);
                    }
                } else if (this.isSeeking) {
                    // The final x of a seek is adjusted by updateSeekPosition before its time is
                    // reported.
                    int pointerIndex = event.findPointerIndex(this.activePointerId);
                    if (pointerIndex == -1) {
                        return false;
                    }
                    this.updateSeekPosition(event.getX(pointerIndex));
                    WidgetEventListener listener = this.container.changeListener;
                    if (listener != null) {
                        long seekTime = this.getSeekTime();
                        ((MultiFragmentCallback) listener).onTimeChanged(seekTime);
                    }
                    this.invalidate();
                    if (CommonUtils.isLevelEnabled(4)) {
                        String content = "onTouchEvent: action up startSeek: " + this.seekPosition;
                        Log.i(this.logTag, content);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.writeLog(this.logTag, content);
                        }
                    }
                }
                // Both gesture flags are cleared here for every UP, whichever branch ran.
                this.pressedThumb = null;
                this.isSeeking = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Moves of a held thumb are ignored until the pointer travels more than touchSlop
                // from touchDownX; from then on each move updates the thumb and sends a temporary
                // onSeek.
                if (this.pressedThumb != null) {
                    if (this.isDragging) {
                        trackTouchEvent(this, event);
                        this.notifyRangeChanged(true);
                    } else {
                        int pointerIndex = event.findPointerIndex(this.activePointerId);
                        if (pointerIndex == -1) {
                            return false;
                        }
                        if (Math.abs(event.getX(pointerIndex) - this.touchDownX) > this.touchSlop) {
                            this.isDragging = true;
                            trackTouchEvent(this, event);
                            if (this.getParent() != null) {
                                this.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                            this.notifyRangeChanged(true);
                        }
                    }
                } else if (this.isSeeking) {
                    int pointerIndex = event.findPointerIndex(this.activePointerId);
                    if (pointerIndex == -1) {
                        return false;
                    }
                    // Each seek move adjusts the playhead for the mode, sends a temporary onSeek
                    // and redraws.
                    this.updateSeekPosition(event.getX(pointerIndex));
                    this.notifyRangeChanged(true);
                    this.invalidate();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (CommonUtils.isLevelEnabled(4)) {
                    Log.i(this.logTag, "onTouchEvent:action cancel");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.writeLog(this.logTag, "onTouchEvent:action cancel");
                    }
                }
                // Cancel releases the thumb and ends any drag, reporting the current playhead time
                // as UP does, but the cancel event's own x is not applied.
                this.pressedThumb = null;
                if (this.isDragging) {
                    this.isDragging = false;
                    WidgetEventListener listener = this.container.changeListener;
                    if (listener != null) {
                        long seekTime = this.getSeekTime();
                        ((MultiFragmentCallback) listener).onTimeChanged(seekTime);
                    }
                }
                this.invalidate();
                this.isSeeking = false;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (CommonUtils.isLevelEnabled(4)) {
                    Log.i(this.logTag, "onTouchEvent:action pointer down");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.writeLog(this.logTag, "onTouchEvent:action pointer down");
                    }
                }
                // The newest pointer becomes the tracked one, and its x becomes the new reference
                // for touchSlop.
                int lastIndex = event.getPointerCount() - 1;
                this.touchDownX = event.getX(lastIndex);
                this.activePointerId = event.getPointerId(lastIndex);
                this.invalidate();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                if (CommonUtils.isLevelEnabled(4)) {
                    Log.i(this.logTag, "onTouchEvent:action pointer up");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.writeLog(this.logTag, "onTouchEvent:action pointer up");
                    }
                }
                // Bits 8 to 15 of the action hold the index of the pointer going up. If it was the
                // tracked one, tracking moves to index 1 when it was 0, and to index 0 otherwise.
                int pointerIndex = (event.getAction() & 0xff00) >> 8;
                if (event.getPointerId(pointerIndex) == this.activePointerId) {
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.touchDownX = event.getX(newPointerIndex);
                    this.activePointerId = event.getPointerId(newPointerIndex);
                }
                this.invalidate();
                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * Rejects zero or negative durations so the time-per-pixel ratio stays positive; positions
     * derived from it change at the next layout.
     */
    public final void setDuration(long duration) {
        if (CommonUtils.isLevelEnabled(4)) {
            String content = "method->setDuration() called with: duration = [" + duration + "]";
            Log.i(this.logTag, content);
            if (CommonUtils.debugEnabled) {
                LogHelper.writeLog(this.logTag, content);
            }
        }
        if (duration <= 0L) {
            throw new IllegalArgumentException("duration is illegal,it's value: " + duration);
        }
        this.duration = duration;
    }

    public final void setLeftTextColor(int color) {
        Paint paint = this.leftTextPaint;
        if (paint != null) {
            paint.setColor(color);
        }

    }

    /**
     * layoutThumbs overwrites this value on the next layout.
     */
    public final void setMaxLengthValue(int maxLengthValue) {
        this.maxLengthValue = maxLengthValue;
    }

    public final void setMiddleTextColor(int color) {
        Paint paint = this.middleTextPaint;
        if (paint != null) {
            paint.setColor(color);
        }

    }

    /**
     * Requires a positive gap and caps it at the current duration, so setDuration should come
     * first: with the initial duration of 1, any gap is cut to 1. It takes effect as minGapPixels
     * at the next layout.
     */
    public final void setMinGapTime(long mimTime) {
        if (mimTime <= 0L) {
            long maxTime = this.duration;
            String msg = "time is illegal,range in [" + mimTime + "," + maxTime + "],it's value: " + mimTime;
            throw new IllegalArgumentException(msg);
        }
        long maxTime = this.duration;
        if (mimTime > maxTime) {
            this.minGapTime = maxTime;
        } else {
            this.minGapTime = mimTime;
        }
    }

    /**
     * Like setMaxLengthValue, replaced by layoutThumbs on the next layout.
     */
    public final void setMinLengthValue(int minLengthValue) {
        this.minLengthValue = minLengthValue;
    }

    /**
     * After a mode switch, a playhead outside the new mode's seekable area moves to the selection
     * start in SIDES mode or the track start otherwise, or to the matching end when reversed. The
     * move is reported as a final onSeek with temp false.
     */
    public final void setMode(SideAnchor value) {
        this.mode = value;
        if (this.isReversed()) {
            if (!this.isInRange((float) this.seekPosition)) {
                this.seekPosition = value == SideAnchor.SIDES ? this.rangeRight : this.maxLengthValue;
                this.notifyRangeChanged(false);
            }
        } else if (!this.isInRange((float) this.seekPosition)) {
            this.seekPosition = value == SideAnchor.SIDES ? this.rangeLeft : this.minLengthValue;
            this.notifyRangeChanged(false);
        }
        this.invalidate();
    }

    public final void setRightTextColor(int color) {
        Paint paint = this.rightTextPaint;
        if (paint != null) {
            paint.setColor(color);
        }

    }

    /**
     * Affects only the displayed label times, from the next draw on; this setter does not request
     * a redraw.
     */
    public final void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * layoutThumbs recomputes thumbBottom from the view height on the next layout.
     */
    public final void setThumbBottom(int thumbBottom) {
        this.thumbBottom = thumbBottom;
    }

    /**
     * Drawn until the next layout, which replaces it with a scaled copy of the decoded resource.
     */
    public final void setThumbImageLeft(Bitmap bitmap) {
        this.thumbImageLeft = bitmap;
    }

    public final void setThumbImageRight(Bitmap bitmap) {
        this.thumbImageRight = bitmap;
    }

    /**
     * layoutThumbs recomputes thumbTop from the padding and label row on the next layout.
     */
    public final void setThumbTop(int thumbTop) {
        this.thumbTop = thumbTop;
    }
}
