package lazy;

/**
 * How a lazy value guards its initializer when several threads ask for it at once (as Kotlin's
 * LazyThreadSafetyMode): under a lock, by letting the first result win, or not at all.
 */
public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
