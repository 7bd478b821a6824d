package kotlin.collections;

/**
 * The program's short name for the failure of Kotlin's elementAt (CollectionsKt): invoke throws
 * the IndexOutOfBoundsException for the missing index.
 */
public final class s_2 {
    private final int index;

    public s_2(int index) {
        this.index = index;
    }

    public Object invoke(int index) {
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + index + ".");
    }
}
