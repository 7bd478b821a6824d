// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/** The other kind of view a timeline is shown in; it behaves as NvsLiveWindow and draws nothing. */
public class NvsLiveWindowExt extends View {
    final NvsLiveWindowState state = new NvsLiveWindowState(this);

    public NvsLiveWindowExt(Context context) {
        super(context);
    }

    public NvsLiveWindowExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvsLiveWindowExt(Context context, AttributeSet attrs, int defStyleAttr) {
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
