package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The state object of a compiled suspend function (Kotlin's ContinuationImpl): it keeps the
 * function's locals and label between suspensions, and invokeSuspend re-enters the function when
 * it is resumed. Completing it resumes [completion], the caller's continuation.
 *
 * A subclass overrides invokeSuspend, or q (invokeSuspend under its short name, which
 * invokeSuspend hands on to).
 */
public abstract class BaseContinuation extends ContinuationImpl {

    public BaseContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return q(result);
    }

    /** invokeSuspend under its short name. */
    public Object q(Object result) {
        throw new IllegalStateException(getClass().getName() + " does not resume its function");
    }
}
