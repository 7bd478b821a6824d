package async;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Starts coroutines for the Java callers that name this class; the workings are in app.kit.Reporter. */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /**
     * Starts [block] (a suspend block on the scope) in [scope] on [context] (the scope's own when
     * null or when bit 1 of the callers' default-argument [mask] is set) and gives its Job.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        return app.kit.Reporter.launch(scope, (mask & 1) != 0 ? null : context, block, mask);
    }
}
