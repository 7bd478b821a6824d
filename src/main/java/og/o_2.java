package og;

/**
 * A lazy value (core.Lazy) under its short name og.o_2, as some fields hold it; also a
 * lazy.LazyHolder, as other callers type the same fields.
 */
public interface o_2<T> extends lazy.LazyHolder<T> {
}
