/*
 * A result wrapping any object, null included. Equality compares the data and accepts nulls, the
 * hash is 0 for null data, and toString prints "Success(data=...)".
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

public final class Success extends Result {
    public final Object data;

    public Success(Object data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Success)) {
            return false;
        }
        Success success = (Success)other;
        if (!Intrinsics.areEqual(this.data, success.data)) {
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        Object obj = this.data;
        int hash;
        // Null data hashes to 0, matching the null-accepting equals.
        if (obj == null) {
            hash = 0;
        } else {
            hash = obj.hashCode();
        }
        return hash;
    }

    @Override
    public final String toString() {
        String message = "Success(data=" + this.data + ')';
        return message;
    }
}
