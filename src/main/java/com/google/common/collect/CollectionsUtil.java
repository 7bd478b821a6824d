package com.google.common.collect;

/**
 * The equality check the program's data classes use in equals(): two values are equal when both
 * are null or the first equals the second (Kotlin's areEqual).
 */
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
