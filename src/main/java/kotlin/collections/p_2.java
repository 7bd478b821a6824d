package kotlin.collections;

/** The program's short name for CollectionsKt.collectionSizeOrDefault. */
public final class p_2 {
    private p_2() {
    }

    /** The size of a collection, or the default for any other iterable. */
    public static int m0(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
