/*
 * Pairs a duration fixed at construction with a position that callers can change.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.frame;

public final class FrameTime {
    public final long duration;
    public long position;

    public FrameTime(long duration) {
        this.duration = duration;
    }
}
