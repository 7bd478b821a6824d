/*
 * Singleton holding one mutable Context reference, null until something assigns it.
 */
package app.foreground;

import android.content.Context;

public final class ContextHolder {
    public static final ContextHolder instance;

    static {
        instance = new ContextHolder();
    }

    public Context context;
}
