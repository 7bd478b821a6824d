// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view a timeline is shown in. Nothing is drawn; it keeps the connected timeline, fill mode
 * and background colour, and maps points between the view and the timeline's canonical
 * coordinates (timeline pixels, origin at the picture's centre, y up).
 */
public class NvsLiveWindow extends View {
    static final int FILLMODE_PRESERVEASPECTCROP = 0;
    public static final int FILLMODE_PRESERVEASPECTFIT = 1;
    static final int FILLMODE_STRETCH = 2;

    final NvsLiveWindowState state = new NvsLiveWindowState(this);

    public NvsLiveWindow(Context context) {
        super(context);
    }

    public NvsLiveWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvsLiveWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getFillMode() {
        return state.fillMode;
    }

    public void setFillMode(int fillMode) {
        state.fillMode = fillMode;
    }

    public void setBackgroundColor(float r, float g, float b) {
        state.background = new NvsColor(r, g, b, 1f);
    }

    public void clearVideoFrame() {
        state.frameCleared = true;
    }

    public PointF mapCanonicalToView(PointF p) {
        return state.canonicalToView(p);
    }

    public PointF mapViewToCanonical(PointF p) {
        return state.viewToCanonical(p);
    }
}
