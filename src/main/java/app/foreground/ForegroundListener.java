/*
 * Callback receiving the new foreground flag from an ActivityLifecycleTracker in mode 0.
 */
package app.foreground;

public interface ForegroundListener {
    void onForegroundChanged(boolean foreground);
}
