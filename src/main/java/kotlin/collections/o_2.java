package kotlin.collections;

import java.util.Collection;
import java.util.List;

/** The program's short name for Kotlin's array functions (kotlin.collections.ArraysKt). */
public final class o_2 {
    private o_2() {
    }

    /** ArraysKt.contains(array, element). */
    public static boolean p1(int[] array, int element) {
        return ArraysKt.contains(array, element);
    }

    /** ArraysKt.first(array). */
    public static <T> T z1(T[] array) {
        return ArraysKt.first(array);
    }

    /** ArraysKt.firstOrNull(array). */
    public static Integer A1(int[] array) {
        return ArraysKt.firstOrNull(array);
    }

    /** ArraysKt.firstOrNull(array). */
    public static <T> T B1(T[] array) {
        return ArraysKt.firstOrNull(array);
    }

    /** ArraysKt.indexOf(array, element). */
    public static <T> int F1(T element, T[] array) {
        return ArraysKt.indexOf(array, element);
    }

    /** ArraysKt.maxOrNull(array). */
    public static Integer J1(int[] array) {
        return ArraysKt.maxOrNull(array);
    }

    /** ArraysKt.toCollection(array, destination). */
    public static <T, C extends Collection<? super T>> C N1(C destination, T[] array) {
        return ArraysKt.toCollection(array, destination);
    }

    /** ArraysKt.toList(array). */
    public static <T> List<T> Q1(T[] array) {
        return ArraysKt.toList(array);
    }
}
