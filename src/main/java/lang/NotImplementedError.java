package lang;

/** Kotlin's NotImplementedError (TODO()) as the compiled callers build it: (message, defaults mask). */
public final class NotImplementedError extends Error {
    public NotImplementedError(String message, int mask) {
        super((mask & 1) != 0 ? "An operation is not implemented." : message);
    }
}
