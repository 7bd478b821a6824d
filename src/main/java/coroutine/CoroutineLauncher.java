package coroutine;

import app.kit.Reporter;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Starts coroutines the way the compiled callers do; the workings are in app.kit.Reporter. */
public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    /**
     * Starts [block] (a suspend block on the scope) in [scope], on [context] when one is given
     * (null with [mask] bit 1 set: the scope's own), and gives its Job.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        return Reporter.launch(scope, (mask & 1) != 0 ? null : context, block, mask);
    }
}
