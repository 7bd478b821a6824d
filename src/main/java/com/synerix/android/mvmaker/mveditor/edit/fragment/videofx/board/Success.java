/*
 * Board state carrying the path of a finished result. Equality and hash come from targetPath only.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

public final class Success extends BoardState {
    public final String targetPath;

    public Success(String targetPath) {
        // Null is rejected here, so hashCode can call targetPath.hashCode() without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(targetPath, "targetPath");
        this.targetPath = targetPath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        // Two Success objects with equal path strings are equal even when they are separate
        // instances.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.targetPath, ((Success) obj).targetPath);
    }

    @Override
    public final int hashCode() {
        return this.targetPath.hashCode();
    }

    @Override
    public final String toString() {
        return format.StringFormatter.finishWithString(new StringBuilder("Success(targetPath="), this.targetPath, ")");
    }
}
