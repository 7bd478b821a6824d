package kotlin.sequences;

import java.util.Iterator;

/** The program's short name for the iterator of a filtered sequence. */
public final class e_2<T> implements Iterator<T> {
    private final Iterator<T> iterator;

    public e_2(Sequence<T> sequence) {
        this.iterator = sequence.iterator();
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
