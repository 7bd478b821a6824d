/*
 * Runs submitted tasks strictly one at a time, in submission order, on a wrapped Executor in modes
 * 0 and 1. In mode 2 it forwards each task and reports a failed hand-off to task sources. In the
 * serial modes, execute() queues the task wrapped in a DispatchRunnable whose run() calls
 * runNext() in a finally block. runNext() then polls the next wrapper under the lock and hands it
 * to the executor, and active holds the wrapper in flight, being null when idle. The Object fields
 * hold different types per mode, so each mode's casts rely on the constructor that set them.
 */
package app.common;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/**
 * Modes 0 and 1 run queued tasks one after another on {@code executor}; mode 2 forwards to
 * {@code executor} and, in that mode, {@code lock}, {@code queue} and {@code active} hold the
 * cancellation token, its source and the task completion source.
 */
public final class SerialExecutor implements Executor {
    public Object active;
    public final Object lock;
    public final int mode;
    public final Object queue;
    public final Executor executor;

    /**
     * In mode 2 the token, its source and the completion source are stored in lock, queue and
     * active, so that execute() can report a failed hand-off.
     */
    public SerialExecutor(Executor executor, CancellationToken cancellationToken, CancellationTokenSource cancellationTokenSource, TaskCompletionSource taskCompletionSource) {
        this.mode = 2;
        this.executor = executor;
        this.lock = cancellationToken;
        this.queue = cancellationTokenSource;
        this.active = taskCompletionSource;
    }

    /**
     * Modes other than 1 skip the null check on executor. Both paths create a fresh lock and an
     * empty ArrayDeque and leave active null.
     */
    public SerialExecutor(Executor executor, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.lock = new Object();
            this.queue = new ArrayDeque();
            this.executor = executor;
            return;
        }
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.executor = executor;
        this.queue = new ArrayDeque();
        this.lock = new Object();
    }

    /**
     * Called with the lock held, both from execute() and from each finished wrapper. Polling an
     * empty queue sets active to null, which lets the next execute() start dispatch again.
     */
    public final void runNext() {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    Runnable runnable = (Runnable) ((Queue) this.queue).poll();
                    this.active = runnable;
                    if (runnable != null) {
                        this.executor.execute(runnable);
                    }
                }
                return;
            default:
                synchronized (this.lock) {
                    Object next = ((ArrayDeque) this.queue).poll();
                    Runnable nextRunnable = (Runnable) next;
                    this.active = nextRunnable;
                    if (next != null) {
                        this.executor.execute(nextRunnable);
                    }
                }
                return;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        // Worked example for tasks A then B submitted while idle: A's wrapper is queued and
        // dispatched at once because active is null. B's wrapper waits in the queue until A's
        // finally calls runNext(). After B finishes, the poll returns null and active is cleared.
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    ((Queue) this.queue).add(new DispatchRunnable(0, this, command));
                    if (((Runnable) this.active) == null) {
                        runNext();
                    }
                }
                return;
            case 1:
                // Mode 1 differs from mode 0 only by this null check and by wrapping with the
                // kind-10 constructor.
                Intrinsics.checkNotNullParameter(command, "command");
                synchronized (this.lock) {
                    ((ArrayDeque) this.queue).offer(new DispatchRunnable(this, command));
                    if (((Runnable) this.active) == null) {
                        runNext();
                    }
                }
                return;
            default:
                Executor executor = this.executor;
                CancellationToken cancellationToken = (CancellationToken) this.lock;
                CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) this.queue;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.active;
                try {
                    executor.execute(command);
                    return;
                } catch (RuntimeException e) {
                    if (cancellationToken.isCancellationRequested()) {
                        cancellationTokenSource.cancel();
                    } else {
                        taskCompletionSource.setException(e);
                    }
                    throw e;
                }
        }
    }
}
