package i2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The program's short name for two Kotlin helpers: T0 = ResultKt.createFailure (the failed value
 * of a kotlin.Result, what runCatching gives for a caught error), A0 = launch (starts a coroutine
 * block in a scope; mask is the callers' default-argument mask).
 */
public final class f_2 {

    private f_2() {
    }

    public static Object T0(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static Job A0(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        return reporting.ErrorReporter.launch(scope, context, block, mask);
    }
}
