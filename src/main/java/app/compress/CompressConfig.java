/*
 * Holds the CompressProvider; loading the class sets FLAGS to 0 and constructs a DelayedTask(21).
 */
package app.compress;

import tasks.DelayedTask;

public final class CompressConfig {
    public static final int FLAGS;
    public final CompressProvider provider;
    static {
        FLAGS = 0;
        new DelayedTask(21);
    }

    public CompressConfig(CompressProvider provider) {
        this.provider = provider;
    }
}
