package scheduler;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.List;

/** Queues the app's background work with WorkManager. */
public final class WorkScheduler {

    private final WorkManager workManager;

    private WorkScheduler(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static WorkScheduler getInstance(Context context) {
        return new WorkScheduler(WorkManager.getInstance(context));
    }

    /**
     * Queues the requests as one unique chain, named after the first request's worker, so a new
     * chain of the same work is handled by policy (REPLACE cancels the pending one).
     */
    public void enqueueUnique(ExistingWorkPolicy policy, List<OneTimeWorkRequest> work) {
        String name = work.get(0).getWorkSpec().workerClassName;
        workManager.enqueueUniqueWork(name, policy, work);
    }
}
