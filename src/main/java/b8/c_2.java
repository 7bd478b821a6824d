package b8;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import threads.TaggedThread;

/**
 * The program's short name for its thread-pool factory: d makes a fixed pool whose threads carry
 * the caller's tag in their names (see threads.TaggedThread).
 */
public final class c_2 {

    private c_2() {
    }

    /** A pool of nThreads threads made by factory; each thread's name gets tag appended. */
    public static ExecutorService d(int nThreads, ThreadFactory factory, String tag) {
        ThreadFactory tagging = runnable -> {
            Thread thread = factory.newThread(runnable);
            thread.setName(TaggedThread.tagName(thread.getName(), tag));
            return thread;
        };
        return new ThreadPoolExecutor(nThreads, nThreads, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(), tagging);
    }
}
