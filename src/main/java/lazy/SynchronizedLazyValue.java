package lazy;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

/**
 * The lazy value the program's lazy factories make (ClipEffectHelper.lazy and the like): the
 * initializer runs once, on the first getValue, under a lock, and its result is kept; the
 * initializer is dropped after that. It is every one of the program's lazy types at once
 * (kotlin.Lazy, core.Lazy, lazy.Lazy, LazyValue, LazyHolder, og.o_2), so a field of any of them can hold it.
 */
public final class SynchronizedLazyValue<T> implements lang.LazyValue<T>, Lazy<T>, LazyHolder<T>, og.o_2<T>, Serializable {

    private static final Object UNSET = new Object();

    private Function0<? extends T> initializer;
    private volatile Object value = UNSET;
    private final Object lock;

    public SynchronizedLazyValue(Function0<? extends T> initializer) {
        this(initializer, null);
    }

    /** With a null lock the value itself is the lock. */
    public SynchronizedLazyValue(Function0<? extends T> initializer, Object lock) {
        if (initializer == null) {
            throw new NullPointerException("initializer");
        }
        this.initializer = initializer;
        this.lock = lock == null ? this : lock;
    }

    /** A lazy value that is already made. */
    public static <T> SynchronizedLazyValue<T> of(T value) {
        SynchronizedLazyValue<T> lazy = new SynchronizedLazyValue<>(() -> value);
        lazy.getValue();
        return lazy;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getValue() {
        Object v = value;
        if (v != UNSET) {
            return (T) v;
        }
        synchronized (lock) {
            v = value;
            if (v == UNSET) {
                v = initializer.invoke();
                value = v;
                initializer = null;
            }
            return (T) v;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
