package com.synerix.android.mvmaker.mveditor.edit.music.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The range bar over a strip of video frames (preview_layout's play_progress, the GIF export's
 * rangeContainer): a RangeSeekBarView picks the start and end of a span and shows the playhead,
 * and thumbLayout behind it shows frames of the media. Times are in the caller's unit (the
 * media preview uses ms, the GIF export µs); the range view converts them to pixels.
 */
public class ImageRangeSeekBarContainer extends FrameLayout {

    /** The frame strip behind the range bar, laid out inside the bar's track. */
    public final LinearLayout thumbLayout;

    /** The range bar itself (handles, span, playhead). */
    public final RangeSeekBarView rangeSeekBarView;

    public ImageRangeSeekBarContainer(Context context) {
        this(context, null);
    }

    public ImageRangeSeekBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbLayout = new LinearLayout(context);
        thumbLayout.setOrientation(LinearLayout.HORIZONTAL);
        rangeSeekBarView = new RangeSeekBarView(context);
        LayoutParams stripParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        stripParams.leftMargin = rangeSeekBarView.startMarginPx;
        stripParams.rightMargin = rangeSeekBarView.endMarginPx;
        stripParams.topMargin = rangeSeekBarView.topOffset;
        stripParams.bottomMargin = rangeSeekBarView.bottomOffset;
        addView(thumbLayout, stripParams);
        addView(rangeSeekBarView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The listener the range bar reports start, end and playhead moves to (a MultiFragmentCallback). */
    public WidgetEventListener getChangeListener() {
        return rangeSeekBarView.changeListener;
    }

    public void setChangeListener(WidgetEventListener listener) {
        rangeSeekBarView.setChangeListener(listener);
    }

    /** The media length; must be above 0. Resets the longest span to the whole length. */
    public long getDuration() {
        return rangeSeekBarView.getDuration();
    }

    public void setDuration(long duration) {
        rangeSeekBarView.setDuration(duration);
        rangeSeekBarView.requestLayout();
    }

    /** Start of the chosen span. */
    public long getStartRangeTime() {
        return rangeSeekBarView.getLeftRangeDuration();
    }

    /** End of the chosen span. */
    public long getEndRangeTime() {
        return rangeSeekBarView.getRightRangeDuration();
    }

    /** Moves the playhead to [time] (kept inside the span by the range bar). */
    public void updatePlayheadPosition(long time) {
        double x;
        if (rangeSeekBarView.isRightAnchored()) {
            x = rangeSeekBarView.getMaxLengthValue() - rangeSeekBarView.durationToLength(time);
        } else {
            x = rangeSeekBarView.getMinLengthValue() + rangeSeekBarView.durationToLength(time);
        }
        rangeSeekBarView.clampSeekPosition(x);
        rangeSeekBarView.invalidate();
    }

    /** The GIF export's name for updatePlayheadPosition. */
    public void seekTo(long time) {
        updatePlayheadPosition(time);
    }

    /**
     * Fills one half of the frame strip ([leftHalf] the first half, else the second) with frames
     * of the video at [path], one square cell per strip height, each showing the frame at the
     * middle of its share of the video. Runs once the strip has its size (callers post it on
     * thumbLayout); frames are read off the main thread and set as they come. Cells whose frame
     * can't be read stay empty.
     */
    public void initThumbView(boolean leftHalf, String path) {
        final LinearLayout strip = thumbLayout;
        int width = strip.getWidth();
        int height = strip.getHeight();
        if (width <= 0 || height <= 0 || path == null || path.isEmpty()) {
            return;
        }
        int cells = Math.max(1, (int) Math.ceil(width / (double) height));
        if (strip.getChildCount() != cells) {
            strip.removeAllViews();
            for (int i = 0; i < cells; i++) {
                ImageView cell = new ImageView(getContext());
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                strip.addView(cell, new LinearLayout.LayoutParams(height, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        final int half = (cells + 1) / 2;
        final int from = leftHalf ? 0 : half;
        final int to = leftHalf ? half : cells;
        final int total = cells;
        final int size = height;
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long durationMs = durationText == null ? 0L : Long.parseLong(durationText);
                for (int i = from; i < to; i++) {
                    long timeUs = (long) ((i + 0.5) * durationMs * 1000L / total);
                    Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame == null) {
                        continue;
                    }
                    Bitmap scaled = Bitmap.createScaledBitmap(frame, size, size, true);
                    final int index = i;
                    strip.post(() -> {
                        if (index < strip.getChildCount()) {
                            ((ImageView) strip.getChildAt(index)).setImageBitmap(scaled);
                        }
                    });
                }
            } catch (RuntimeException e) {
                // An unreadable file leaves the strip empty.
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }, "range-thumbs").start();
    }
}
