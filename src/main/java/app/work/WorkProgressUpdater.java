/*
 * Holds the work database and task executor for progress updates; TAG gets the WorkManager log
 * prefix once, when the class loads.
 */
package app.work;

import androidx.work.Logger;
import androidx.work.ProgressUpdater;
import androidx.work.impl.WorkDatabase;
import app.executor.TaskExecutor;

public final class WorkProgressUpdater implements ProgressUpdater {
    public static final String TAG;
    public final WorkDatabase workDatabase;
    public final TaskExecutor taskExecutor;

    static {
        TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    }

    public WorkProgressUpdater(WorkDatabase object, TaskExecutor taskExecutor) {
        this.workDatabase = object;
        this.taskExecutor = taskExecutor;
    }
}
