package lazy;

/** A lazy value held in a field, under the name some callers type it (the same as LazyValue). */
public interface LazyHolder<T> extends LazyValue<T> {
}
