// Stand-in for the Adjust SDK's internal ActivityHandler (com.adjust.sdk): the SDK's worker that
// the code's shared dispatch runnables reach through a(handler, enabled) and b(handler). The SDK
// never runs here, so no handler is ever made; the stand-in only records what it is told.
package com.adjust.sdk;

public final class ActivityHandler {

    private volatile boolean enabled = true;
    private volatile int foregroundCount;

    private ActivityHandler() {
    }

    /** Sets whether the SDK is enabled. */
    public static void a(ActivityHandler handler, boolean enabled) {
        handler.enabled = enabled;
    }

    /** Records that the app came to the foreground. */
    public static void b(ActivityHandler handler) {
        handler.foregroundCount++;
    }
}
