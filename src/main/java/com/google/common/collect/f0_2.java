package com.google.common.collect;

import android.util.Log;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;

/**
 * The program's short name for Kotlin's compiler helpers (kotlin.jvm.internal.Intrinsics) and a
 * few stdlib functions the compiler calls (listOf, setOf, closeFinally, createFailure ...), plus
 * guava's non-negative check. Each member hands on to the served library.
 */
public final class f0_2 {
    private f0_2() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void m(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void l(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull. */
    public static void k(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.areEqual. */
    public static boolean f(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.areEqual for boxed floats. */
    public static boolean e(Float first, Float second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void h0(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** ResultKt.createFailure: the failed value of a kotlin.Result. */
    public static Object u(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** CollectionsKt.listOf(element). */
    public static <T> List<T> M(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** CollectionsKt.listOf(elements). */
    public static <T> List<T> N(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** CollectionsKt.arrayListOf(elements). */
    @SafeVarargs
    public static <T> ArrayList<T> g(T... elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }

    /** CollectionsKt.mutableListOf(elements), an ArrayList. */
    @SafeVarargs
    public static <T> ArrayList<T> Q(T... elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }

    /** CollectionsKt.getLastIndex(list). */
    public static int F(List<?> list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }

    /** CollectionsKt.throwIndexOverflow. */
    public static void f0() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** CollectionsKt.throwCountOverflow. */
    public static void e0() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
    }

    /** SetsKt.setOf(element). */
    public static <T> Set<T> Z(T element) {
        return kotlin.collections.SetsKt.setOf(element);
    }

    /** SetsKt.setOf(elements). */
    public static <T> Set<T> a0(T[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    /** CloseableKt.closeFinally: closes after a use block, keeping the block's exception. */
    public static void o(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** ArrayIteratorKt.iterator(array). */
    public static <T> androidx.core.view.h1_2<T> K(T[] array) {
        return new androidx.core.view.h1_2<>(array);
    }

    /** IntrinsicsKt.intercepted(continuation). */
    public static <T> Continuation<T> I(Continuation<T> continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }

    /** ProgressionUtilKt.getProgressionLastElement(start, end, step). */
    public static int G(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }

    /** Guava's check that a count is not negative. */
    public static int i(int value, String name) {
        com.google.common.base.Preconditions.checkArgument(value >= 0,
                "%s cannot be negative but was: %s", name, value);
        return value;
    }

    /** Logs an error with its cause. */
    public static void b(String message, Throwable cause) {
        Log.e("f0_2", message, cause);
    }
}
