/*
 * Offers a lazily created singleton whose handler runs on a dedicated, started handler thread. A
 * static submit runs a Callable through AdjustFragment.INSTANCE and returns its outcome as a Task.
 */
package mlkit.common;

import android.os.Looper;

import com.google.android.gms.internal.mlkit_common.zza;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

import threading.NamedHandlerThread;
import threading.ThreadNaming;

public final class MLTaskExecutor {

    public static final Object lock = new Object();

    /**
     * Shared instance, created on first use.
     */
    public static MLTaskExecutor instance;

    public zza handler;

    public static MLTaskExecutor getInstance() {
        // Creation runs under lock, so only one handler thread is ever started even when several
        // threads make the first call at once.
        synchronized (lock) {
            if (instance == null) {
                NamedHandlerThread mlHandler = new NamedHandlerThread("MLHandler", 9, "\u200bcom.google.mlkit.common.sdkinternal.MLTaskExecutor");
                mlHandler.setName(ThreadNaming.makeName(mlHandler.getName(), "\u200bcom.google.mlkit.common.sdkinternal.MLTaskExecutor"));
                // The thread is started before getLooper so that a looper exists to bind the
                // handler to.
                mlHandler.start();
                Looper looper = mlHandler.getLooper();

                MLTaskExecutor executor = new MLTaskExecutor();
                executor.handler = new zza(looper);
                instance = executor;
            }
            return instance;
        }
    }

    public static Task submit(Callable callable) {
        // The Callable and the completion source go into a CropCallback. The returned Task belongs
        // to that source, so it finishes only once the source's result is set.
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        AdjustFragment.INSTANCE.execute(new CropCallback(0, callable, taskCompletionSource));
        return taskCompletionSource.getTask();
    }
}
