// Stand-in for ML Kit's face detector (FaceDetectorImpl), which no registry here serves: runs
// detections of its engine on its executor until closed.
package detection;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import face.FaceDetectorHandle;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class FaceDetectorClient implements FaceDetectorHandle {
    public final DetectorEngine engine;
    public final Executor executor;
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
    public final TaskQueue taskQueue = new TaskQueue();

    public FaceDetectorClient(DetectorEngine engine, Executor executor) {
        this.engine = engine;
        this.executor = executor;
    }

    /** Closing cancels what is still queued; later detections fail. */
    @Override
    public void close() {
        if (closed.compareAndSet(false, true)) {
            cancellationTokenSource.cancel();
        }
    }

    /** Runs callables on an executor as tasks; a cancelled token fails the task. */
    public static final class TaskQueue {
        public <T> Task<T> submit(Executor executor, Callable<T> callable, CancellationToken token) {
            TaskCompletionSource<T> source = new TaskCompletionSource<>(token);
            executor.execute(() -> {
                if (token.isCancellationRequested()) {
                    source.trySetException(new IllegalStateException("detection cancelled"));
                    return;
                }
                try {
                    source.trySetResult(callable.call());
                } catch (Exception e) {
                    source.trySetException(e);
                }
            });
            return source.getTask();
        }
    }
}
