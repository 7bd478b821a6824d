package kotlin.sequences;

import java.util.Iterator;

/** The program's short name for a filtered sequence (SequencesKt.filter): hands on to it. */
public final class f_2<T> implements Sequence<T> {
    private final Sequence<T> sequence;

    public f_2(Sequence<T> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }
}
