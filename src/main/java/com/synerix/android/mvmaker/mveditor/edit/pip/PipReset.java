/*
 * Stateless PipAction used through INSTANCE; any PipReset equals any other, the hash is a fixed
 * constant and toString prints Reset.
 */
package com.synerix.android.mvmaker.mveditor.edit.pip;

public final class PipReset extends PipAction {
    public static final PipReset INSTANCE = new PipReset();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PipReset)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1267680389;
    }

    public String toString() {
        return "Reset";
    }
}
