package com.google.common.collect;

import android.util.Log;

import java.util.Set;

/**
 * What is left of the program's short name for Kotlin's compiler helpers: the comparisons and the
 * sku set of the purchase code (left as they are), the failed value of a kotlin.Result for the
 * trial-days parse, and an error log. Every other caller now calls kotlin.jvm.internal.Intrinsics
 * and the stdlib directly.
 */
public final class f0_2 {
    private f0_2() {
    }

    /** Intrinsics.areEqual. */
    public static boolean f(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** ResultKt.createFailure: the failed value of a kotlin.Result. */
    public static Object u(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** SetsKt.setOf(element). */
    public static <T> Set<T> Z(T element) {
        return kotlin.collections.SetsKt.setOf(element);
    }

    /** Logs an error with its cause. */
    public static void b(String message, Throwable cause) {
        Log.e("f0_2", message, cause);
    }
}
