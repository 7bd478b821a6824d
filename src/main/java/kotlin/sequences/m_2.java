package kotlin.sequences;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** The program's short name for Kotlin's sequence functions (kotlin.sequences.SequencesKt). */
public final class m_2 {
    private m_2() {
    }

    /** SequencesKt.filter(sequence, predicate). */
    public static <T> f_2<T> Z0(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        return new f_2<>(SequencesKt.filter(sequence, predicate));
    }

    /** SequencesKt.toMutableList(sequence), an ArrayList. */
    public static <T> ArrayList<T> e1(Sequence<? extends T> sequence) {
        return SequencesKt.toCollection(sequence, new ArrayList<T>());
    }
}
