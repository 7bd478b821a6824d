package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;

/**
 * Base of the program's short name x_2: a LifecycleCoroutineScope that hands every call on to
 * the real scope of a lifecycle (its lifecycle and its coroutine context).
 */
public abstract class LifecycleScopeHandle extends LifecycleCoroutineScope {
    private final LifecycleCoroutineScope scope;

    protected LifecycleScopeHandle(LifecycleCoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public Lifecycle getLifecycle$lifecycle_common() {
        return scope.getLifecycle$lifecycle_common();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
