package com.synerix.android.mvmaker.mveditor;

import org.robolectric.shadows.ShadowLooper;

/** Test helper: waits, running the main looper, while the program's worker threads are still at work. */
public final class Quiet {
    private Quiet() {
    }

    /** Steps the main looper every 20 ms while a worker runs (at most 10 s), then once more. */
    public static void whileBusy() throws InterruptedException {
        for (int i = 0; i < 500 && busy(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    private static boolean busy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            Thread.State state = thread.getState();
            if (thread != Thread.currentThread()
                    && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)
                    && (name.startsWith("DefaultDispatcher-worker") || name.startsWith("pool-")
                        || name.startsWith("AsyncTask"))) {
                return true;
            }
        }
        return false;
    }
}
