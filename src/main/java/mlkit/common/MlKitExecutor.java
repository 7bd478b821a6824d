/*
 * Runs work on a pool sized to the processor count whose idle threads, core ones included, end
 * after 60 seconds. execute may instead run a task inline when the current thread has a deque in
 * executionQueue. zza and zzb both expose the same pool.
 */
package mlkit.common;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzbc;

import factories.WrappingThreadFactory;

import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import tasks.RunnableWrapper;

import threading.TaggedThreadPoolExecutor;
import threading.ThreadConfig;
import threading.ThreadConfigs;

public final class MlKitExecutor extends zzbc {

    public static final ThreadLocal executionQueue = new ThreadLocal();
    public final TaggedThreadPoolExecutor executor;

    public MlKitExecutor() {
        ThreadConfig threadConfig = ThreadConfigs.forTag("\u200bcom.google.mlkit.common.sdkinternal.MlKitThreadPool");
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        this.executor = new TaggedThreadPoolExecutor(availableProcessors, availableProcessors, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue(), new WrappingThreadFactory(threadConfig),
                "\u200bcom.google.mlkit.common.sdkinternal.MlKitThreadPool");
        this.executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Runs the task inline on a thread that already owns a queue, as long as it is not nested
     * too deeply; otherwise the task goes to the pool.
     */
    @Override
    public final void execute(Runnable runnable) {
        Deque dequeue = (Deque) executionQueue.get();
        // The new task joins the thread's deque only if the deque holds at most one task. With no
        // deque, or two or more pending, the task goes to the pool inside a RunnableWrapper.
        if (dequeue != null && dequeue.size() <= 1) {
            Preconditions.checkNotNull(dequeue);
            dequeue.add(runnable);
            // A size of one means nothing is running on this thread yet, so this call drains the
            // deque: each task runs and is removed, and any task queued meanwhile runs next.
            // Otherwise the running loop picks up the new task, so nested calls queue rather than
            // recurse.
            if (dequeue.size() <= 1) {
                while (true) {
                    runnable.run();
                    dequeue.removeFirst();
                    Runnable runnable2 = (Runnable) dequeue.peekFirst();
                    if (runnable2 != null) {
                        runnable = runnable2;
                    } else {
                        return;
                    }
                }
            }
            return;
        }
        RunnableWrapper runnableWrapper = new RunnableWrapper(runnable, 1);
        this.executor.execute(runnableWrapper);
    }

    @Override
    public final Object zza() {
        return this.executor;
    }

    @Override
    public final ExecutorService zzb() {
        return this.executor;
    }
}
