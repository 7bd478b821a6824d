// Stand-in for libpag's PAGPlayer (org.libpag): plays a composition into a surface. The
// stand-in keeps what it is set (composition, surface, matrix, progress, options) and renders
// nothing; flushing issues no GL fence (the sync it reports is 0).
package org.libpag;

import android.graphics.Matrix;

public class PAGPlayer {
    private PAGComposition composition;
    private PAGSurface surface;
    private final Matrix matrix = new Matrix();
    private double progress;
    private boolean cacheEnabled;
    private boolean useDiskCache;
    private float maxFrameRate = 60f;

    public PAGPlayer() {
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setSurface(PAGSurface surface) {
        this.surface = surface;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    public void setCacheEnabled(boolean value) {
        this.cacheEnabled = value;
    }

    public void setUseDiskCache(boolean value) {
        this.useDiskCache = value;
    }

    public void setMaxFrameRate(float value) {
        this.maxFrameRate = value;
    }

    public void prepare() {
    }

    /** The composition's duration in microseconds (0 when there is none). */
    public long duration() {
        return composition == null ? 0L : composition.duration();
    }

    public void setProgress(double value) {
        this.progress = value;
    }

    public double getProgress() {
        return progress;
    }

    /** Draws the current frame and reports its GL fence in syncs[0]; nothing is drawn, so 0. */
    public boolean flushAndFenceSync(long[] syncs) {
        if (syncs != null && syncs.length > 0) {
            syncs[0] = 0L;
        }
        return false;
    }

    public void release() {
        composition = null;
        surface = null;
    }
}
