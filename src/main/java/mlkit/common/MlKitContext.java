/*
 * Holds the process-wide component container and hands out components by class. getInstance fails
 * until instance is set.
 */
package mlkit.common;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import components.ComponentRuntime;

public final class MlKitContext {

    public static final Object lock = new Object();

    public static MlKitContext instance;

    public ComponentRuntime componentContainer;

    public static MlKitContext getInstance() {
        synchronized (lock) {
            Preconditions.checkState(instance != null, "MlKitContext has not been initialized");
            return (MlKitContext) Preconditions.checkNotNull(instance);
        }
    }

    public Context getApplicationContext() {
        return (Context) get(Context.class);
    }

    public Object get(Class clazz) {
        // Throws IllegalStateException once another object has replaced this one as the current
        // instance.
        Preconditions.checkState(instance == this, "MlKitContext has been deleted");
        Preconditions.checkNotNull(this.componentContainer);
        return this.componentContainer.get(clazz);
    }
}
