package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Base of the program's restricted continuation-backed lambdas (RestrictedLambdaImpl): runs
 * only in the empty coroutine context; keeps the continuation that receives the result, which
 * n() gives back (null when the object is used as a plain lambda).
 */
public abstract class g_2 implements Continuation<Object> {
    private final Continuation<Object> completion;

    public g_2(Continuation<Object> completion) {
        this.completion = completion;
    }

    public final Continuation<Object> n() {
        return completion;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
