package lifecycle;

/**
 * Told by an ActivityLifecycleTracker (any mode but 0) when the app moves between foreground and
 * background.
 */
public interface AppStateListener {
    void onAppStateChanged(boolean foreground);
}
