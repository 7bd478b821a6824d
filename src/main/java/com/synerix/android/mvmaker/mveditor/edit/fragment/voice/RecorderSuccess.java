/*
 * Success outcome of a recording that wraps one VoiceResultParam, with value equality, hashing and
 * a readable string all delegated to that param.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.voice;

import kotlin.jvm.internal.Intrinsics;

public final class RecorderSuccess extends RecorderResult {
    public final VoiceResultParam params;

    public RecorderSuccess(VoiceResultParam params) {
        this.params = params;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecorderSuccess)) {
            return false;
        }
        // Intrinsics.areEqual compares the params with equals and treats two nulls as equal.
        return Intrinsics.areEqual(this.params, ((RecorderSuccess) obj).params);
    }

    @Override
    public final int hashCode() {
        // Matches equals, but params must be non-null here or this call throws.
        return this.params.hashCode();
    }

    @Override
    public final String toString() {
        return "RecorderSuccess(params=" + this.params + ")";
    }
}
