/*
 * Shared Runnable whose run does nothing; ReferenceCleaner uses it as its cleanup action.
 */
package mlkit.common;

public final class NoOpRunnable implements Runnable {

    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
