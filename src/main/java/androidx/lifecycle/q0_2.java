package androidx.lifecycle;

/**
 * The program's short name for androidx.lifecycle.Observer: its observers implement b, and each
 * onChanged is handed on to b.
 */
public interface q0_2 extends Observer<Object> {
    void b(Object value);

    @Override
    default void onChanged(Object value) {
        b(value);
    }
}
