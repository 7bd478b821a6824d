package factories;

import kotlin.jvm.functions.Function0;
import lazy.LazyMode;
import lazy.SynchronizedLazyValue;

/**
 * Small helpers of this part under one name: lazy values, sizes on the display, signs and
 * rounding, and the media permissions; the workings are in app.kit.Kit and lazy.SynchronizedLazyValue.
 */
public final class ClipEffectHelper {

    private ClipEffectHelper() {
    }

    /** A value made by [initializer] on first use and kept (the initializer runs once). */
    public static <T> SynchronizedLazyValue<T> lazy(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }

    /** A lazy value; every [mode] is served with the locked form, which is safe for all. */
    public static <T> SynchronizedLazyValue<T> lazyWithMode(LazyMode mode, Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }
}
