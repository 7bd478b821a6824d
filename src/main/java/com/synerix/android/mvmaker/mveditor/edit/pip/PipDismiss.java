/*
 * Stateless PipAction used through INSTANCE; any PipDismiss equals any other, the hash is a fixed
 * constant and toString prints Dismiss.
 */
package com.synerix.android.mvmaker.mveditor.edit.pip;

public final class PipDismiss extends PipAction {
    public static final PipDismiss INSTANCE = new PipDismiss();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PipDismiss)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 2104456630;
    }

    public String toString() {
        return "Dismiss";
    }
}
