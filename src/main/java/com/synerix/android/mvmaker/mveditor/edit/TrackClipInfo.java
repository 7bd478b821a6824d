/*
 * Immutable record of where a clip sits. It holds a start point and a duration in milliseconds
 * plus a track index, and equals compares all three fields.
 */
package com.synerix.android.mvmaker.mveditor.edit;

import helpers.ObjectHelpers;

public final class TrackClipInfo {
    public final long durationMs;
    public final long inPointMs;
    public final int track;

    public TrackClipInfo(long inPointMs, long durationMs, int track) {
        this.inPointMs = inPointMs;
        this.durationMs = durationMs;
        this.track = track;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackClipInfo)) {
            return false;
        }
        TrackClipInfo trackClipInfo = (TrackClipInfo) obj;
        // All three fields must match; two clips with the same start and duration on different
        // tracks are not equal.
        if (this.inPointMs != trackClipInfo.inPointMs || this.durationMs != trackClipInfo.durationMs || this.track != trackClipInfo.track) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in inPointMs, durationMs and track in that order, the same fields equals compares,
        // so equal records hash equally.
        return Integer.hashCode(this.track) + ObjectHelpers.hashAdd(this.durationMs, Long.hashCode(this.inPointMs) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TrackClip(inPointMs=");
        sb.append(this.inPointMs);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", track=");
        return ObjectHelpers.appendAndClose(sb, this.track, ")");
    }
}
