// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import android.graphics.Bitmap;

/** Gives frames of one video or picture file, read from the file. */
public class NvsVideoFrameRetriever {
    private final String path;
    private long frameTimeTolerance;
    private boolean released;

    NvsVideoFrameRetriever(String path) {
        this.path = path;
    }

    public long getFrameTimeTolerance() {
        return frameTimeTolerance;
    }

    public void setFrameTimeTolerance(long tolerance) {
        frameTimeTolerance = Math.max(0, tolerance);
    }

    /** The frame at a file time, scaled to the given height; null after release or when there is none. */
    public Bitmap getFrameAtTimeWithCustomVideoFrameHeight(long time, int videoFrameHeight) {
        if (released) return null;
        return NvsMediaFiles.frameAt(path, time, videoFrameHeight);
    }

    public void release() {
        released = true;
    }
}
