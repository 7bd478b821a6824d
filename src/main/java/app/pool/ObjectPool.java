package app.pool;

/** A pool of objects.
 *
 * @param <T> The contained type
 */
public interface ObjectPool<T> {
    /**
     * Takes an instance out of the pool, and the caller holds it until it is released.
     */
    T acquire();

    boolean release(T instance);
}
