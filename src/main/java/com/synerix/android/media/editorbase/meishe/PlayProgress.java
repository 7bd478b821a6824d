/*
 * Mutable playback position and duration pair, both in microseconds, with value equality over the
 * two fields. The fields are public and non-final, so one instance can be updated in place on
 * every tick instead of being reallocated.
 */
package com.synerix.android.media.editorbase.meishe;

public final class PlayProgress {
    public long positionUs;
    public long durationUs;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof final PlayProgress other)) return false;
        if (this.positionUs != other.positionUs) return false;
        return durationUs == other.durationUs;
    }

    @Override
    public final int hashCode() {
        // Because the fields are mutable, the hash changes whenever positionUs or durationUs is
        // reassigned.
        return Long.hashCode(positionUs) * 31 + Long.hashCode(durationUs);
    }

    @Override
    public final String toString() {
        return "PlayProgress(positionUs=" + positionUs + ", durationUs=" + durationUs
               + ")";
    }

    public PlayProgress(long positionUs, long durationUs) {
        this.positionUs = positionUs;
        this.durationUs = durationUs;
    }
}
