/*
 * Bundles what foreground promotion of a work item needs: the processor that starts foreground
 * execution, a task executor, and the work-spec DAO. WorkerRunnable kind 0 reads processor and
 * workSpecDao from this object.
 */
package app.work;

import androidx.work.ForegroundUpdater;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import app.executor.TaskExecutor;
import app.foreground.ProcessorBase;
import app.model.WorkSpecDao;

public final class WorkForegroundUpdater implements ForegroundUpdater {
    public final ProcessorBase processor;
    public final TaskExecutor taskExecutor;
    public final WorkSpecDao workSpecDao;

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase databaseObj, ProcessorBase processorObj, TaskExecutor taskExecutor) {
        this.processor = processorObj;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = databaseObj.u();
    }
}
