package androidx.core.view;

import java.util.Iterator;

/**
 * The program's short name for Kotlin's array iterator (kotlin.jvm.internal.ArrayIteratorKt
 * .iterator): walks the given array in order.
 */
public final class h1_2<T> implements Iterator<T> {
    private final Iterator<T> iterator;

    public h1_2(T[] array) {
        this.iterator = kotlin.jvm.internal.ArrayIteratorKt.iterator(array);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public T next() {
        return iterator.next();
    }
}
