/*
 * PipAction carrying an in-point in milliseconds, compared and hashed by that value alone.
 */
package com.synerix.android.mvmaker.mveditor.edit.pip;

import text.StringFormatter;

public final class PipSeek extends PipAction {
    public final long inPointMs;

    public PipSeek(long inPointMs) {
        this.inPointMs = inPointMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PipSeek)) return false;
        PipSeek that = (PipSeek) obj;
        return inPointMs == that.inPointMs;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so small values hash to themselves: 5000
        // gives 5000.
        return Long.hashCode(inPointMs);
    }

    public String toString() {
        return StringFormatter.appendLongAndClose(new StringBuilder("Seek(inPointMs="), inPointMs, ")");
    }
}
