/*
 * Stateless PipAction used through INSTANCE; any PipShow equals any other, the hash is a fixed
 * constant and toString prints Show.
 */
package com.synerix.android.mvmaker.mveditor.edit.pip;

public final class PipShow extends PipAction {
    public static final PipShow INSTANCE = new PipShow();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PipShow)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 513328977;
    }

    public String toString() {
        return "Show";
    }
}
