package og;

/**
 * A lazy value (core.Lazy) under its short name og.o_2, as some fields hold it.
 */
public interface o_2<T> extends core.Lazy<T> {
}
