package app.pool;

import pooling.BoundedPool;

/** A synchronized pool of objects. */
public final class SynchronizedPool extends BoundedPool {
    /**
     * Both acquire and release hold this one lock, so calls from different threads never
     * interleave.
     */
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize, 1);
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
