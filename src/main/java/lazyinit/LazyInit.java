package lazyinit;

import kotlin.jvm.functions.Function0;
import lazy.SynchronizedLazyValue;

/** Lazy values for fields, under the names some callers use; the same as LazyFactory. */
public final class LazyInit {

    private LazyInit() {
    }

    public static <T> SynchronizedLazyValue<T> of(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }

    public static <T> SynchronizedLazyValue<T> lazy(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }
}
