/*
 * Immutable state that carries one flag, animMenu. Two instances are equal exactly when their
 * flags match, and the hash and string are built from that flag alone.
 */
package com.synerix.android.mvmaker.mveditor.edit;

public final class InactiveState extends EditState {
    public final boolean animMenu;

    public InactiveState(boolean animMenu) {
        this.animMenu = animMenu;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InactiveState)) {
            return false;
        }
        return this.animMenu == ((InactiveState) obj).animMenu;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.animMenu);
    }

    @Override
    public final String toString() {
        // Produces, for example, Inactive(animMenu=true).
        return "Inactive(animMenu=" + this.animMenu + ')';
    }
}
