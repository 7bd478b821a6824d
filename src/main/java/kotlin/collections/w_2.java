package kotlin.collections;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The program's short name for kotlin.collections.EmptyList: an empty, read-only list (callers
 * use it both as a List and under this name); b is the one instance (emptyList()).
 */
public final class w_2 extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final w_2 b = new w_2();

    private w_2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    private Object readResolve() {
        return b;
    }
}
