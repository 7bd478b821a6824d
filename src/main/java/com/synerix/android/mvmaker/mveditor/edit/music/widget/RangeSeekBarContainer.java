package com.synerix.android.mvmaker.mveditor.edit.music.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.synerix.android.media.editorbase.meishe.audio.WaveData;

import java.util.ArrayList;

import oj.ClipEffectHelper;

/**
 * The music trim bar: a frame holding the range view (RangeSeekBarView2, the rangeController) that
 * draws the song's waveform with two handles and a play marker. The range view draws with the
 * shapes and paints kept here; the listener hears about handle and marker moves.
 */
public class RangeSeekBarContainer extends FrameLayout {

    /** The song's waveform (null: none loaded yet). */
    public WaveData waveData;

    /** The wave bars of the last draw, four coordinates per bar. */
    public final ArrayList<Float> linePoints = new ArrayList<>();

    public WidgetEventListener changeListener;

    public final Rect shadowRect = new Rect();
    public final RectF redRect = new RectF();
    public final RectF backgroundRect = new RectF();
    public final RectF selectedRect = new RectF();

    /** Set while a handle is being moved, cleared when the move is reported. */
    public boolean rangeChanging;

    /** Whether the play marker may be moved by touch. */
    public boolean seekEnabled = true;

    /** Whether the previewed song is playing (set by the music preview panels as they play and pause). */
    public boolean playing;

    /** Width of one wave bar, in pixels. */
    public float mStrokeWidth;

    private final int waveLineWidth;
    private final int waveLineGap;
    private final float minWaveHeight;
    private final Paint backgroundPaint;
    private final lazy.SynchronizedLazyValue<Object> wavePaintLazy;

    /** The range view inside. */
    public final RangeSeekBarView2 rangeController;

    public RangeSeekBarContainer(Context context) {
        this(context, null);
    }

    public RangeSeekBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        waveLineWidth = ClipEffectHelper.dpToPx(1.0F);
        waveLineGap = ClipEffectHelper.dpToPx(1.0F);
        minWaveHeight = ClipEffectHelper.dpToPx(1.0F);
        mStrokeWidth = waveLineWidth;
        backgroundPaint = (Paint) WidgetStyleSupplier.whiteOverlayPaint.invoke();
        wavePaintLazy = ClipEffectHelper.lazy(new SeekBarPaintSupplier(this));
        rangeController = new RangeSeekBarView2(this, context);
        addView(rangeController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static Paint getBackgroundPaint(RangeSeekBarContainer container) {
        return container.backgroundPaint;
    }

    public static Paint getWavePaint(RangeSeekBarContainer container) {
        return (Paint) container.wavePaintLazy.getValue();
    }

    public static int getWaveLineWidth(RangeSeekBarContainer container) {
        return container.waveLineWidth;
    }

    public static int getWaveLineGap(RangeSeekBarContainer container) {
        return container.waveLineGap;
    }

    public static float getMinWaveHeight(RangeSeekBarContainer container) {
        return container.minWaveHeight;
    }

    /** Shows [data] as the waveform (null clears it). */
    public void setWaveData(WaveData data) {
        this.waveData = data;
        rangeController.invalidate();
    }

    public void setChangeListener(WidgetEventListener listener) {
        this.changeListener = listener;
    }

    /** The song's length in ms (positive). */
    public void setDuration(long duration) {
        rangeController.setDuration(duration);
    }

    public void setMode(SideAnchor mode) {
        rangeController.setMode(mode);
    }

    public long getMinGapTime() {
        return rangeController.minGapTime;
    }

    /** The least time between the handles, in ms. */
    public void setMinGapTime(long time) {
        rangeController.setMinGapTime(time);
    }

    /** Moves the play marker to [timeMs] (kept inside the range). */
    public void setSeekPosition(long timeMs) {
        double x = rangeController.getMinLengthValue() + rangeController.timeToPixels(timeMs);
        rangeController.updateSeekPosition(x);
        rangeController.invalidate();
    }

    /** Lays the handles out again from the range view's start times. */
    public void refreshRange() {
        rangeController.requestLayout();
        rangeController.invalidate();
    }

    /** Time of the left handle, in ms. */
    public long getStartRangeTime() {
        return rangeController.getLeftTime();
    }

    /** Time of the right handle, in ms. */
    public long getEndRangeTime() {
        return rangeController.getRightTime();
    }

    /** The song's length in ms, as set by setDuration. */
    public long getDuration() {
        return rangeController.getDuration();
    }

    public SideAnchor getMode() {
        return rangeController.mode;
    }

    /** The range view itself, whose handle start times the callers set before refreshView. */
    public RangeSeekBarView2 getRangeSeekBarView() {
        return rangeController;
    }

    /** setSeekPosition under the name the event music preview calls. */
    public void moveRangeToTime(long timeMs) {
        setSeekPosition(timeMs);
    }

    /** setSeekPosition (the play marker, in ms) as the event music player moves it while playing. */
    public void updatePosition(long timeMs) {
        setSeekPosition(timeMs);
    }

    /** refreshRange under the name the event music preview calls. */
    public void refreshView() {
        refreshRange();
    }

    /** Records whether the song plays, and redraws the bar and its marker. */
    public void setPlaying(boolean playing) {
        this.playing = playing;
        rangeController.invalidate();
    }
}
