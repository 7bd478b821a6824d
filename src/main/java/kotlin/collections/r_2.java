package kotlin.collections;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The program's short name for Kotlin's CollectionsKt.removeAll(list, predicate). */
public final class r_2 {
    private r_2() {
    }

    /** CollectionsKt.removeAll(list, predicate). */
    public static <T> boolean v0(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
