package threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Executors whose thread carries a name (what a thread dump shows). */
public final class NamedExecutors {
    private NamedExecutors() {
    }

    /** One background thread named [name], running the tasks in turn. */
    public static ExecutorService newExecutor(String name) {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
