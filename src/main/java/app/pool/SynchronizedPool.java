/*
 * Wraps the androidx SimplePool so that acquire and release each run while holding one private
 * lock. Several threads can then share a pool that keeps at most maxPoolSize idle instances.
 */
package app.pool;

import androidx.core.util.Pools;

/** A synchronized pool of objects. */
public final class SynchronizedPool extends Pools.SimplePool {
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public final boolean release(Object instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public final Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
