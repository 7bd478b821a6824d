package kotlin.collections;

/** The program's short name for Kotlin's ArraysKt.first(array). */
public final class o_2 {
    private o_2() {
    }

    /** ArraysKt.first(array). */
    public static <T> T z1(T[] array) {
        return ArraysKt.first(array);
    }
}
