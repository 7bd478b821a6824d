package lang;

/**
 * The same lazy value as lazy.LazyValue, under the name some files spell out in full
 * (lang.LazyValue).
 */
public interface LazyValue<T> extends lazy.LazyValue<T> {
}
