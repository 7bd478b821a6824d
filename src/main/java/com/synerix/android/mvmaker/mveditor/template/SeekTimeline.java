/*
 * An immutable EditEvent that carries one timeline position as a long. Equality and hashing
 * compare only that number.
 */
package com.synerix.android.mvmaker.mveditor.template;

import util.StringFormatter;

public final class SeekTimeline extends EditEvent {
    public final long positionMs;

    public SeekTimeline(long j4) {
        this.positionMs = j4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeekTimeline)) {
            return false;
        }
        SeekTimeline other = (SeekTimeline) obj;
        // A plain primitive comparison: 5000 equals 5000, and no boxing is involved.
        return this.positionMs == other.positionMs;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits. For 5000 the high half is zero, so the hash
        // is 5000.
        return Long.hashCode(this.positionMs);
    }

    @Override
    public final String toString() {
        // The printed form is built around positionMs through StringFormatter.formatLong.
        return StringFormatter.formatLong(new StringBuilder("SeekTimeline(positionMs="), this.positionMs, ")");
    }
}
