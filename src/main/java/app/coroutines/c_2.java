package app.coroutines;

import kotlin.coroutines.Continuation;

/**
 * Base of the program's continuation-backed lambdas (LambdaImpl): keeps the continuation that
 * receives the result; n() gives it back (null when the object is used as a plain lambda).
 */
public abstract class c_2 implements Continuation<Object> {
    private final Continuation<Object> completion;

    public c_2(Continuation<Object> completion) {
        this.completion = completion;
    }

    public final Continuation<Object> n() {
        return completion;
    }
}
