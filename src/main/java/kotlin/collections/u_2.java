package kotlin.collections;

import java.util.Collection;
import java.util.List;

/**
 * The program's short name for Kotlin's collection functions (kotlin.collections.CollectionsKt),
 * kept for the purchase screens and billing code. Each member hands on to the served stdlib.
 */
public final class u_2 {
    private u_2() {
    }

    /** CollectionsKt.getOrNull(list, index). */
    public static <T> T I0(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** CollectionsKt.toList(iterable). */
    public static <T> List<T> g1(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** CollectionsKt.toMutableList(collection): a new ArrayList of the elements. */
    public static <T> java.util.ArrayList<T> h1(Collection<? extends T> collection) {
        return new java.util.ArrayList<>(collection);
    }
}
