package oj;

import kotlin.jvm.functions.Function0;

import lazy.SynchronizedLazyValue;

/**
 * Kotlin's lazy factory (LazyKt) under its short name: T1 = lazy(initializer), a value made on
 * first use and kept.
 */
public final class b_2 {
    private b_2() {
    }

    public static <T> SynchronizedLazyValue<T> T1(Function0<? extends T> initializer) {
        return ClipEffectHelper.lazy(initializer);
    }

    /** dp to pixels on this display (DrawRect works it out once when made). */
    public static int p0(float dp) {
        return common.ClipEffectHelper.dpToPx(dp);
    }
}
