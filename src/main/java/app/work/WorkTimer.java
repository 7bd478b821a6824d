/*
 * Tracks time limits per work id in two maps, timeout runnables and their listeners, guarded by
 * one lock that WorkTimeoutRunnable also takes. stopTimer clears an id's entries.
 */
package app.work;

import androidx.work.Logger;
import app.editor.util.Scheduler;
import app.model.WorkGenerationalId;

import java.util.HashMap;

public final class WorkTimer {
    public static final String TAG;
    public final HashMap<WorkGenerationalId, WorkTimeoutRunnable> timeouts = new HashMap<>();
    public final HashMap<WorkGenerationalId, FolderPickerViewModel> listeners = new HashMap<>();
    public final Object lock = new Object();
    public final Scheduler scheduler;

    static {
        TAG = Logger.tagWithPrefix("WorkTimer");
    }

    public WorkTimer(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public final void stopTimer(WorkGenerationalId workGenerationalId) {
        synchronized (lock) {
            WorkTimeoutRunnable runnable = timeouts.remove(workGenerationalId);
            // The listener is dropped only when a timeout was present; an unknown or already fired
            // id leaves both maps as they were.
            if (runnable != null) {
                Logger.get().a(TAG, "Stopping timer for " + workGenerationalId);
                listeners.remove(workGenerationalId);
            }
        }
    }
}
