package app.foreground;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import lifecycle.AppStateListener;

/**
 * Derives the foreground state from activity start and stop callbacks.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    // Selects which listener type is held in listener
    public final int mode;

    public ActivityLifecycleTracker(int mode) {
        this.mode = mode;
    }

    public final void register(Context context) {
        // Any other context is ignored, so no lifecycle callbacks will arrive.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(
                this);
        }
    }

    /**
      Callback for when the app's foreground state changed.
    */
    public void onStateChanged(boolean foreground) { }

    /**
     * Must be a ForegroundListener in mode 0, otherwise an AppStateListener, or the cast throws.
     */
    public Object listener;
    public boolean foreground;
    public boolean started;

    /**
      Stores a changed foreground state and, once started, reports it.
      @param foreground The new foreground state of the app
    */
    public final void setForeground(boolean foreground) {
        switch (mode) {
            case 0:
                if (this.foreground != foreground) {
                    this.foreground = foreground;

                    // Before start, changes are stored but not reported; start sends the current
                    // state once.
                    if (started) {
                        // The subclass hook runs before the listener is told.
                        onStateChanged(foreground);

                        // Notify listener
                        ForegroundListener listener = (ForegroundListener) this.listener;
                        if (listener != null) {
                            listener.onForegroundChanged(foreground);
                        }
                    }
                }
                return;
            default:
                if (this.foreground != foreground) {
                    this.foreground = foreground;

                    if (started) {
                        onStateChanged(foreground);

                        // Notify listener
                        AppStateListener listener = (AppStateListener) this.listener;
                        if (listener != null) {
                            listener.onAppStateChanged(foreground);
                        }
                    }
                }
                return;
        }
    }

    public final boolean isInForeground() {
        // The app counts as foreground if its process has foreground
        // importance or one of its windows has focus.
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        // Fills processInfo with this process's current importance.
        ActivityManager.getMyMemoryState(processInfo);
        return processInfo.importance ==
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
            hasFocusedWindow();
    }

    /**
     * The base version reports no focus, so only process importance counts.
     */
    public boolean hasFocusedWindow() {
        return false;
    }

    /**
      Starts the activity tracker by sending an initial state message.
    */
    public final void start() {
        started = true;
        // Assigned directly, so the listener is not told about the initial state.
        foreground = isInForeground();
        onStateChanged(foreground);
    }

    @Override
    public final void onActivityCreated(final Activity activity, Bundle savedInstanceState) { }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Any started activity means foreground; repeated starts are absorbed by the equality
        // check.
        setForeground(true);
    }

    @Override
    public final void onActivityResumed(Activity activity) { }

    @Override
    public final void onActivityPaused(Activity activity) { }

    @Override
    public final void onActivityStopped(Activity activity) {
        // One stopped activity does not imply background, so the state is recomputed.
        setForeground(isInForeground());
    }

    @Override
    public final void onActivityDestroyed(Activity activity) { }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
}
