package sync;

import com.synerix.android.mvmaker.mveditor.bean.HistoryProject;
import com.synerix.android.mvmaker.mveditor.history.BaseDraft;

import java.util.concurrent.ExecutorService;

/**
 * Saves one snapshot of the project being edited (BaseDraft.syncVideoItem's queued path) on the
 * draft's executor; when done, the snapshot queued meanwhile, if any, is submitted next, else the
 * draft is no longer syncing.
 */
public final class ProjectSyncTask implements Runnable {
    public final BaseDraft draft;
    public final HistoryProject project;

    public ProjectSyncTask(BaseDraft draft, HistoryProject project) {
        this.draft = draft;
        this.project = project;
    }

    @Override
    public void run() {
        try {
            draft.saveProject(project);
        } finally {
            synchronized (draft) {
                ProjectSyncTask next = draft.pendingTask;
                if (next != null) {
                    draft.pendingTask = null;
                    ((ExecutorService) draft.executor.getValue()).submit(next);
                } else {
                    draft.isSyncing = false;
                }
            }
        }
    }
}
