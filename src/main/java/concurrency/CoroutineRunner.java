package concurrency;

import app.kit.Reporter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Runs a suspend block on another context for a compiled caller (withContext). */
public final class CoroutineRunner {

    private CoroutineRunner() {
    }

    /**
     * Runs [block] on [context] for the caller whose [continuation] is given: its result, or
     * COROUTINE_SUSPENDED when it has to wait (the continuation is resumed later).
     */
    @SuppressWarnings("unchecked")
    public static Object runOn(Continuation continuation, CoroutineContext context, Object block) {
        return Reporter.withContext((Continuation<Object>) continuation, context, block);
    }
}
