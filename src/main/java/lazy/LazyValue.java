package lazy;

/**
 * A lazy value (core.Lazy) as held in fields and delegates; see SynchronizedLazyValue for the one
 * that the lazy factories make.
 */
public interface LazyValue<T> extends core.Lazy<T> {
}
