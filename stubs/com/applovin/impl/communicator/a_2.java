// Stand-in for com.applovin.impl.communicator.a_2: the code's short name for one of its own
// thread factories (kind 1 makes the threads of the music cache's download executor). Written
// from the caller; no AppLovin code.
package com.applovin.impl.communicator;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class a_2 implements ThreadFactory {

    private final int kind;
    private final AtomicInteger count = new AtomicInteger();

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String name = (kind == 1 ? "cache-download-" : "worker-" + kind + "-") + count.incrementAndGet();
        Thread thread = new Thread(runnable, name);
        // Background download threads must not keep the process alive.
        thread.setDaemon(true);
        return thread;
    }
}
