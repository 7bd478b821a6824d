package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Starts a coroutine block (a suspend (CoroutineScope) -> Unit) in a scope, as the Java view models
 * call it; mask is the callers' default-argument mask (the context is left out when null).
 */
public final class Launcher {
    private Launcher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        return app.kit.Reporter.INSTANCE.launch(scope, context, block, mask);
    }
}
