package lazy;

/**
 * The same lazy value as core.Lazy, under the name some files spell out in full (lazy.Lazy).
 */
public interface Lazy<T> extends core.Lazy<T> {
}
