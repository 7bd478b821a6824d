package threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Executors whose threads carry a given name, so they can be told apart in traces. */
public final class NamedExecutors {

    private NamedExecutors() {
    }

    /** One worker thread named name, kept while tasks come. */
    public static ExecutorService newExecutor(String name) {
        return Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, name));
    }
}
