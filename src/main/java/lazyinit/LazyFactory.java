package lazyinit;

import kotlin.jvm.functions.Function0;
import lazy.SynchronizedLazyValue;

/**
 * Lazy values for fields: the initializer runs once, on first use, under a lock, and its result
 * is kept (a lazy.SynchronizedLazyValue, which fits every lazy field type of the program).
 */
public final class LazyFactory {

    private LazyFactory() {
    }

    public static <T> SynchronizedLazyValue<T> create(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }

    public static <T> SynchronizedLazyValue<T> lazy(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }

    public static <T> SynchronizedLazyValue<T> lazyOf(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }
}
