package kotlin.collections;

import java.util.Comparator;
import java.util.List;

/** The program's short name for Kotlin's in-place list sorts (kotlin.collections.CollectionsKt). */
public final class q_2 {
    private q_2() {
    }

    /** CollectionsKt.sort(list). */
    public static <T extends Comparable<? super T>> void n0(List<T> list) {
        CollectionsKt.sort(list);
    }

    /** CollectionsKt.sortWith(list, comparator). */
    public static <T> void o0(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
