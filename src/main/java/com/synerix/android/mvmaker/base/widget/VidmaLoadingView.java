/*
 * Draws a 270-degree arc with a round-capped 3dp stroke inside a box that is 40dp square unless
 * the parent's size limits differ. The arc spins because each onDraw moves the start angle forward
 * 12 degrees and posts another frame, but only while the view is visible and attached. setColor
 * repaints the arc in a new colour; the default is white.
 */
package com.synerix.android.mvmaker.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The loading spinner shown over web pages and dialogs while they load: an arc that turns while
 * the view is shown. Callers only show and hide it.
 */
public class VidmaLoadingView extends View {

    private static final float SWEEP_DEGREES = 270f;
    private static final float DEGREES_PER_FRAME = 12f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float startAngle = 0f;

    public VidmaLoadingView(Context context) {
        this(context, null);
    }

    public VidmaLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VidmaLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width is given in dp, so at density 2 it is 6px.
        paint.setStrokeWidth(3f * density);
        paint.setColor(Color.WHITE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps this 40dp size unless the parent's spec forces or caps it. For
        // example, at density 2.625 it asks for 105px.
        int size = Math.round(40f * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the arc's path, so the bounds are inset by half its width to
        // keep it inside the padding; a 6px stroke gives a 3px inset.
        float inset = paint.getStrokeWidth() / 2f;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(bounds, startAngle, SWEEP_DEGREES, false, paint);
        // The next frame is scheduled only here, so a hidden or detached view stops redrawing. The
        // modulo keeps the angle below 360: 354 + 12 gives 6.
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            startAngle = (startAngle + DEGREES_PER_FRAME) % 360f;
            postInvalidateOnAnimation();
        }
    }
}
