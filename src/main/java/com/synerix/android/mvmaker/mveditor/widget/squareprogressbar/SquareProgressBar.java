/*
 * Stacks four children in a FrameLayout: a centre-cropped cover filling the frame, a transparent
 * overlay that strokes the progress, a watermark pinned bottom-end and a centred play icon that
 * starts hidden. The outer setters write straight into the overlay's paint and progress fields and
 * invalidate it, so only the overlay redraws. onMeasure turns the measured width and ratio into an
 * exact size that every MATCH_PARENT child then fills.
 */
package com.synerix.android.mvmaker.mveditor.widget.squareprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vidma.editor.R;

/**
 * The export screen's progress frame: the exported video's cover, with the export progress drawn
 * as a bar running around its border, a watermark in the bottom corner and a play button shown
 * once the export is complete. Its height follows the width and the project's ratio.
 */
public class SquareProgressBar extends FrameLayout {
    private final ImageView imageView;
    private final ProgressView progressView;
    private final ImageView watermarkView;
    private final ImageView playView;
    /**
     * Starts square; setRatio only ever stores positive values, so the division in onMeasure never
     * divides by zero.
     */
    private float ratio = 1.0f;

    public SquareProgressBar(Context context) {
        this(context, null, 0);
    }

    public SquareProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Children are added in drawing order, so the progress stroke is painted over the cover and
     * the watermark and play icon sit on top of both.
     */
    public SquareProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressView = new ProgressView(context);
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        watermarkView = new ImageView(context);
        addView(watermarkView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        playView = new ImageView(context);
        playView.setImageResource(R.drawable.edit_player_play);
        // Nothing in this class makes it visible; callers change its visibility through
        // getPlayView.
        playView.setVisibility(View.GONE);
        addView(playView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The exported video's cover. */
    public ImageView getImageView() {
        return imageView;
    }

    /** The view drawing the progress bar around the border. */
    public View getProgressView() {
        return progressView;
    }

    public ImageView getWatermarkView() {
        return watermarkView;
    }

    public ImageView getPlayView() {
        return playView;
    }

    /** The progress, 0 to 100. */
    public void setProgress(double progress) {
        // Clamped so the stroke never overruns the border: 120 becomes 100 and -5 becomes 0, which
        // draws nothing.
        progressView.progress = Math.max(0.0, Math.min(100.0, progress));
        progressView.invalidate();
    }

    public double getProgress() {
        return progressView.progress;
    }

    /** The bar's width in dp. */
    public void setBarWidthDp(int widthDp) {
        // Converts dp to pixels, e.g. 4 dp at density 2.5 gives 10 px; the stroke width also sets
        // the inset in onDraw.
        progressView.paint.setStrokeWidth(widthDp * getResources().getDisplayMetrics().density);
        progressView.invalidate();
    }

    /** Width / height of the frame (the project's ratio). */
    public void setRatio(float ratio) {
        // Zero or negative ratios are ignored and the previous ratio stays.
        if (ratio > 0f) {
            this.ratio = ratio;
            requestLayout();
        }
    }

    public void setWaterMarkRes(int resId) {
        watermarkView.setImageResource(resId);
    }

    public void setColorRGB(int color) {
        progressView.paint.setColor(color);
        progressView.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.round(width / ratio);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        // A tall ratio that would not fit the given height is narrowed instead.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && maxHeight > 0 && height > maxHeight) {
            height = maxHeight;
            width = Math.round(height * ratio);
        }
        // EXACTLY on both axes makes the cover and overlay take exactly this size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /** Draws the progress clockwise around the border, starting at the top centre. */
    private static final class ProgressView extends View {
        /**
         * Shared with the outer class, whose setters change its colour and width.
         */
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        double progress;
        private final Path border = new Path();
        private final Path segment = new Path();

        ProgressView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (progress <= 0.0) {
                return;
            }
            // Inset by half the stroke so the line lies fully inside the view instead of half
            // clipped at the edges.
            float inset = paint.getStrokeWidth() / 2f;
            float left = inset;
            float top = inset;
            float right = getWidth() - inset;
            float bottom = getHeight() - inset;
            border.reset();
            // The path runs clockwise from top centre; close() adds the left half of the top edge,
            // so the full length is the whole perimeter.
            border.moveTo(getWidth() / 2f, top);
            border.lineTo(right, top);
            border.lineTo(right, bottom);
            border.lineTo(left, bottom);
            border.lineTo(left, top);
            border.close();
            PathMeasure measure = new PathMeasure(border, false);
            segment.reset();
            // Example on a square of side s: perimeter 4s, progress 50 gives 2s, which ends at the
            // bottom centre.
            measure.getSegment(0f, (float) (measure.getLength() * progress / 100.0), segment, true);
            canvas.drawPath(segment, paint);
        }
    }
}
