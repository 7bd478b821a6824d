// Stand-in for com.adjust.sdk.a_2: the code's short name for its own shared runnable
// com.adjust.sdk.DispatchRunnable (kind selects the handler, e.g. 3 for the speed ruler and 4 for
// the GIF compiler). It hands each run on to DispatchRunnable.
package com.adjust.sdk;

public final class a_2 implements Runnable {

    private final DispatchRunnable runnable;

    public a_2(boolean flag, Object target, int kind) {
        this.runnable = new DispatchRunnable(flag, target, kind);
    }

    @Override
    public void run() {
        runnable.run();
    }
}
