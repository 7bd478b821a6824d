package helpers;

import kotlin.jvm.functions.Function0;
import lazy.SynchronizedLazyValue;

/**
 * The reward screens' lazy values: made by the initializer on first use and kept.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static <T> SynchronizedLazyValue<T> lazy(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }
}
