/*
 * SttState that carries a failure reason; two failures are equal when their reasons are equal, and
 * toString renders Failure(reason=...).
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt;

import strings.StringFormatter;

public final class FailureState extends SttState {
    public final String reason;

    public FailureState(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureState)) {
            return false;
        }
        // areEqual also treats two null reasons as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.reason, ((FailureState) obj).reason);
    }

    @Override
    public final int hashCode() {
        // Calls reason.hashCode() directly, so reason must be non-null here even though equals
        // accepts null.
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.buildString(new StringBuilder("Failure(reason="), this.reason, ")");
    }
}
