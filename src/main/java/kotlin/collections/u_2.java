package kotlin.collections;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.ranges.IntRange;

/**
 * The program's short name for Kotlin's collection functions (kotlin.collections.CollectionsKt).
 * Each member hands on to the served stdlib.
 */
public final class u_2 {
    private u_2() {
    }

    /** CollectionsKt.contains(iterable, element). */
    public static <T> boolean z0(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** CollectionsKt.filterNotNull(iterable). */
    public static <T> List<T> D0(Iterable<? extends T> iterable) {
        return CollectionsKt.filterNotNull(iterable);
    }

    /** CollectionsKt.first(iterable). */
    public static <T> T E0(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }

    /** CollectionsKt.first(list). */
    public static <T> T F0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** CollectionsKt.firstOrNull(list). */
    public static <T> T H0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** CollectionsKt.getOrNull(list, index). */
    public static <T> T I0(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** CollectionsKt.last(list). */
    public static <T> T O0(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    /** CollectionsKt.minOrNull(iterable). */
    public static <T extends Comparable<? super T>> T P0(Iterable<? extends T> iterable) {
        return CollectionsKt.minOrNull(iterable);
    }

    /** CollectionsKt.plus(first, second): the elements of first, then those of second. */
    public static <T> List<T> S0(Iterable<? extends T> first, Collection<? extends T> second) {
        return CollectionsKt.plus(first, (Iterable<? extends T>) second);
    }

    /** CollectionsKt.slice(list, indices). */
    public static <T> List<T> Y0(List<? extends T> list, IntRange indices) {
        return CollectionsKt.slice(list, indices);
    }

    /** CollectionsKt.sorted(iterable). */
    public static <T extends Comparable<? super T>> List<T> a1(Iterable<? extends T> iterable) {
        return CollectionsKt.sorted(iterable);
    }

    /** CollectionsKt.sortedWith(iterable, comparator). */
    public static <T> List<T> b1(Comparator<? super T> comparator, Iterable<? extends T> iterable) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** CollectionsKt.toIntArray(collection). */
    public static int[] f1(Collection<Integer> collection) {
        return CollectionsKt.toIntArray(collection);
    }

    /** CollectionsKt.toList(iterable). */
    public static <T> List<T> g1(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** CollectionsKt.toMutableList(collection): a new ArrayList of the elements. */
    public static <T> java.util.ArrayList<T> h1(Collection<? extends T> collection) {
        return new java.util.ArrayList<>(collection);
    }

    /** CollectionsKt.toMutableList(iterable). */
    public static <T> List<T> i1(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableList(iterable);
    }

    /** CollectionsKt.toMutableSet(iterable). */
    public static <T> Set<T> j1(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    /** CollectionsKt.toSet(iterable). */
    public static <T> Set<T> k1(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
