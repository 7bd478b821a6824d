/*
 * Immutable value carrying one flag, isEdit; instances with the same flag are equal and hash
 * alike, so new MainEditState(true) equals any other MainEditState(true).
 */
package com.synerix.android.mvmaker.mveditor.ui.main;

public final class MainEditState {
    public final boolean isEdit;

    public MainEditState(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null or an object of another type yields null here and so returns false.
        final MainEditState mainEditState = other instanceof MainEditState ? (MainEditState) other : null;
        if (mainEditState == null)
            return false;
        return this.isEdit == mainEditState.isEdit;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isEdit);
    }

    @Override
    public final String toString() {
        return "MainEditState(isEdit=" + this.isEdit + ")";
    }
}
