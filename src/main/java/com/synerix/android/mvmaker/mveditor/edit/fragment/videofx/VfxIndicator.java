/*
 * Time span in milliseconds with a fixed start and an end that can change after construction;
 * equality and hash cover both ends.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx;

public final class VfxIndicator {

    public final long inPointMs;
    public long outPointMs;

    public VfxIndicator(long inPointMs, long outPointMs) {
        this.inPointMs = inPointMs;
        this.outPointMs = outPointMs;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds 64 bits into 32, so small values hash to themselves: in 1000 and out
        // 3000 give 1000 * 31 + 3000 = 34000, and changing outPointMs changes the hash.
        int result = Long.hashCode(inPointMs) * 31;
        return Long.hashCode(outPointMs) + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VfxIndicator)) {
            return false;
        }
        VfxIndicator otherIndicator = (VfxIndicator) other;
        long inPointMs = otherIndicator.inPointMs;
        if (this.inPointMs != inPointMs) {
            return false;
        }
        return outPointMs == otherIndicator.outPointMs;
    }

    public String toString() {
        long outPointMs = this.outPointMs;
        return "VfxIndicator(inPointMs=" + this.inPointMs + ", outPointMs=" + outPointMs + ')';
    }
}
