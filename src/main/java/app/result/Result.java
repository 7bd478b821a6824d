/*
 * Base type for every result. Its toString chooses text by subtype. The singleton subtypes get a
 * fixed name, and Default is matched by equality with its INSTANCE. Success, Error and Loading
 * override toString themselves.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public abstract class Result {
    @Override
    public String toString() {
        String str;
        if (this instanceof Success) {
            Success success = (Success)this;
            str = "Success[data=" + success.data + "]";
        } else if (this instanceof Error) {
            Error error = (Error)this;
            str = "Error[cause=" + error.cause + "]";
        } else if (this instanceof Loading) {
            str = String.valueOf(this);
        } else {
            if (this instanceof Failed) {
                return "Failed";
            }
            if (this instanceof Cancelled) {
                return "Cancelled";
            }
            if (this instanceof Start) {
                return "Start";
            }
            if (this instanceof UpdateEvent) {
                return "UpdateEvent";
            }
            if (Intrinsics.areEqual(this, Default.INSTANCE)) {
                return "Default";
            }
            // Any subclass not listed above makes toString throw.
            throw new NoWhenBranchMatchedException();
        }
        return str;
    }
}
