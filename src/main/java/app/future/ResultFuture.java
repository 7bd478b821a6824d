/*
 * Completes this future through its value slot: each setter calls casValue with null as the
 * expected value and runs postComplete on success. A null result is stored as the NULL sentinel
 * and a throwable is wrapped in FailureCause.
 */
package app.future;

import app.concurrent.ListenableFuture;

import java.util.Objects;

public final class ResultFuture extends FutureBase {

    public final boolean setValue(Object value) {
        value = value == null ? NULL : value;
        if (helper.casValue(this, null, value)) {
            postComplete(this);
            return true;
        }
        return false;
    }

    public final boolean setException(Throwable throwable) {
        var fc = new FailureCause(Objects.requireNonNull(throwable));
        if (helper.casValue(this, null, fc)) {
            postComplete(this);
            return true;
        }
        return false;
    }

    public final boolean setFuture(ListenableFuture future) {
        // Calling getClass throws NullPointerException for a null future before any state changes.
        future.getClass();
        var v = value;
        if (v == null) {
            if (future.isDone()) {
                v = getFutureValue(future);
                if (helper.casValue(this, null, v)) {
                    postComplete(this);
                    return true;
                }
                return false;
            }
            // While the source is pending, the listener itself is placed in the slot and
            // registered with DirectExecutor. If registration throws, the slot moves to a
            // FailureCause, or to FailureCause.fallback, and true is still returned.
            var lis = new FutureListener(this, future);
            if (helper.casValue(this, null, lis)) {
                try {
                    future.addListener(lis, DirectExecutor.INSTANCE);
                } catch (Throwable tr) {
                    Object w;
                    try {
                        w = new FailureCause(tr);
                    } catch (Throwable fallback) {
                        w = FailureCause.fallback;
                    }
                    helper.casValue(this, lis, w);
                }
                return true;
            }
            v = value;
        }
        // If this future already holds a Cancellation, it is passed on with the same
        // mayInterruptIfRunning flag.
        if (v instanceof Cancellation) {
            future.cancel(((Cancellation)v).mayInterruptIfRunning);
        }
        return false;
    }

}
