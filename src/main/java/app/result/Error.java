/*
 * A result that carries a Throwable. Two Errors are equal when their causes are equal, and the
 * comparison accepts nulls; hashCode uses the cause's hash.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

public final class Error extends Result {
    public final Throwable cause;

    public Error(Throwable cause) {

        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Error)) {
            return false;
        }
        Error error = (Error)other;
        if (!Intrinsics.areEqual(this.cause, error.cause)) {
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        // Overrides Result's bracket form, for example giving "Error(cause=java.io.IOException)".
        String message = "Error(cause=" + this.cause + ')';
        return message;
    }
}
