/*
 * Chooses where each task runs based on mode. Mode 0 starts a new named thread per task, and mode
 * 2 posts the task to the handler from MainHandler.get(). Mode 1 and any other value run the task
 * at once on the calling thread.
 */
package app.common;

import app.os.MainHandler;
import app.thread.NamedThread;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public final int mode;

    public TaskExecutor(int mode) {
        this.mode = mode;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                Thread thread = new NamedThread(runnable, "\u200bandroidx.appcompat.app.AppLocalesStorageHelper$ThreadPerTaskExecutor");
                // The thread name is rebuilt through NamedThread.makeName from the default name
                // and the given label before start().
                thread.setName(NamedThread.makeName(thread.getName(), "\u200bandroidx.appcompat.app.AppLocalesStorageHelper$ThreadPerTaskExecutor"));
                thread.start();
                return;
            case 1:
                runnable.run();
                return;
            case 2:
                MainHandler.get().post(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
