/*
 * Draws five stars and turns touches into whole-star ratings. onTouchEvent maps the finger's x to
 * a star number and calls setRating, which clamps the value and invalidates so onDraw repaints,
 * filling each star whose index is below the rating. The gravity field mirrors both the touch
 * mapping and the drawing, so a star is filled on the same side it was touched; one shared Path is
 * rebuilt for every star.
 */
package com.synerix.android.widget.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars: the first `rating` stars are filled. Tapping (or dragging over) the row
 * picks the star under the finger, sets the rating to its number and tells the listener.
 */
public class SimpleRatingBar extends View {

    /**
     * Measuring, touch mapping and drawing all divide by this count, so changing it changes all
     * three together.
     */
    private static final int STAR_COUNT = 5;
    private static final int FILLED = 0xFFFFC107;
    private static final int EMPTY = 0x66FFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating = 0f;
    private RatingBarGravity gravity = RatingBarGravity.Left;
    private OnRatingChangeListener listener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // Clamps to 0..5 but keeps fractions: 7 becomes 5, and 2.5 fills three stars because
        // onDraw fills index i while i < rating.
        this.rating = Math.max(0f, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    public RatingBarGravity getGravity() {
        return gravity;
    }

    public void setGravity(RatingBarGravity gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setOnRatingBarChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 32dp per star: at density 2 the wanted size is 320 by 64 pixels, which resolveSize trims
        // to an AT_MOST limit or replaces with an EXACTLY size.
        int starSize = Math.round(32f * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(starSize * STAR_COUNT, widthMeasureSpec),
                resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            float starWidth = getWidth() / (float) STAR_COUNT;
            float x = gravity == RatingBarGravity.Right ? getWidth() - event.getX() : event.getX();
            // Rounding up makes each slot's right edge count as that star: width 500 gives slots
            // of 100, and x 250 gives ceil(2.5) = 3. An x at or before the left edge, or a zero
            // width, gives 0 or less, which the next line lifts to 1.
            int stars = starWidth <= 0f ? 0 : (int) Math.ceil(x / starWidth);
            stars = Math.max(1, Math.min(STAR_COUNT, stars));
            // The listener hears only real changes; ACTION_UP still enters so the clamp and redraw
            // run, and performClick then reports the tap.
            if (stars != rating || action == MotionEvent.ACTION_UP) {
                boolean changed = stars != rating;
                setRating(stars);
                if (changed && listener != null) {
                    listener.onRatingChanged(rating);
                }
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float starWidth = getWidth() / (float) STAR_COUNT;
        float radius = Math.min(starWidth, getHeight()) * 0.45f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // With Right gravity, star 0 is drawn in the rightmost slot, matching the mirrored x
            // in onTouchEvent.
            int index = gravity == RatingBarGravity.Right ? STAR_COUNT - 1 - i : i;
            float cx = starWidth * index + starWidth / 2f;
            float cy = getHeight() / 2f;
            paint.setColor(i < rating ? FILLED : EMPTY);
            buildStar(cx, cy, radius);
            canvas.drawPath(star, paint);
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.45f;
        star.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points starting at the top (PI/2), 36 degrees apart, alternating the outer
            // radius and an inner one of 45% of it; y is subtracted because screen y grows
            // downward.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = (k % 2 == 0) ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
