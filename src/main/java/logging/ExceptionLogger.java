/*
 * Gives callers one static call that hands each caught throwable straight to the reporting code.
 */
package logging;

/** Reports a caught exception (reporting.ErrorReporter.recordException). */
public final class ExceptionLogger {
    /**
     * Private, so the class is only reached through its static method.
     */
    private ExceptionLogger() {
    }

    public static void logException(Throwable t) {
        reporting.ErrorReporter.recordException(t);
    }
}
