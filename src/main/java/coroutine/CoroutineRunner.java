package coroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** Runs a suspend block to its end on the calling thread (runBlocking). */
public final class CoroutineRunner {

    private CoroutineRunner() {
    }

    /** Runs [block] (a suspend block on a scope) and gives its result once it is done. */
    @SuppressWarnings("unchecked")
    public static Object runSync(Object block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }
}
