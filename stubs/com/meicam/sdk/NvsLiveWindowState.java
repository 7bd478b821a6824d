// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import android.graphics.PointF;
import android.view.View;

/** Not part of the engine's API: what a live window keeps, and its point mapping. */
final class NvsLiveWindowState {
    final View view;
    int fillMode = NvsLiveWindow.FILLMODE_PRESERVEASPECTCROP;
    NvsColor background = new NvsColor(0f, 0f, 0f, 1f);
    NvsTimeline timeline;
    boolean frameCleared;

    NvsLiveWindowState(View view) {
        this.view = view;
    }

    /** View pixels per canonical unit, on x and y. */
    private float[] scale() {
        float vw = view.getWidth();
        float vh = view.getHeight();
        float tw = timeline == null ? vw : timeline.videoRes.imageWidth;
        float th = timeline == null ? vh : timeline.videoRes.imageHeight;
        if (tw <= 0 || th <= 0 || vw <= 0 || vh <= 0) return new float[]{1f, 1f};
        float sx = vw / tw;
        float sy = vh / th;
        if (fillMode == NvsLiveWindow.FILLMODE_STRETCH) return new float[]{sx, sy};
        float s = fillMode == NvsLiveWindow.FILLMODE_PRESERVEASPECTFIT ? Math.min(sx, sy) : Math.max(sx, sy);
        return new float[]{s, s};
    }

    PointF canonicalToView(PointF p) {
        if (p == null) return null;
        float[] s = scale();
        return new PointF(view.getWidth() / 2f + p.x * s[0], view.getHeight() / 2f - p.y * s[1]);
    }

    PointF viewToCanonical(PointF p) {
        if (p == null) return null;
        float[] s = scale();
        return new PointF((p.x - view.getWidth() / 2f) / s[0], (view.getHeight() / 2f - p.y) / s[1]);
    }
}
