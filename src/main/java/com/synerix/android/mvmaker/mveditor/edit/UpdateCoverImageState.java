/*
 * State with one flag, cancel. Equality, hash and string depend only on that flag, so two
 * instances with the same flag are interchangeable.
 */
package com.synerix.android.mvmaker.mveditor.edit;

public final class UpdateCoverImageState extends EditState {
    public final boolean cancel;

    public UpdateCoverImageState(boolean cancel) {
        this.cancel = cancel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateCoverImageState)) {
            return false;
        }
        return this.cancel == ((UpdateCoverImageState) obj).cancel;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.cancel);
    }

    @Override
    public final String toString() {
        // Produces, for example, UpdateCoverImage(cancel=false).
        return "UpdateCoverImage(cancel=" + this.cancel + ')';
    }
}
