package og;

/** Kotlin's NotImplementedError (TODO()) as the compiled callers build it: (message, defaults mask). */
public final class NotImplementedException extends Error {
    public NotImplementedException(String message, int mask) {
        super((mask & 1) != 0 ? "An operation is not implemented." : message);
    }
}
