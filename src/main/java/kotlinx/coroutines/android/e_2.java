package kotlinx.coroutines.android;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The program's short name for the Android main dispatcher (kotlinx.coroutines.android
 * .HandlerContext): every dispatch is handed on to Dispatchers.Main; h is Dispatchers.Main.immediate.
 */
public final class e_2 extends MainCoroutineDispatcher {
    private final MainCoroutineDispatcher main;
    public final MainCoroutineDispatcher h;

    public e_2(MainCoroutineDispatcher main) {
        this.main = main;
        this.h = main.getImmediate();
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return h;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return main.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        main.dispatch(context, block);
    }

    @Override
    public String toString() {
        return main.toString();
    }
}
