/*
 * Creates numbered low-priority threads for an executor. The number comes from an atomic counter
 * starting at 1, so concurrent calls receive distinct numbers.
 */
package com.synerix.android.lib.log;

import text.StringFormatter;
import threads.TaggedThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class LogThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public final Thread newThread(final Runnable r) {
        Thread thread = new TaggedThread(r, StringFormatter.append("ThreadHelp #", this.threadCount.getAndIncrement()), "\u200bcom.synerix.android.lib.log.ThreadHelp$sThreadFactory$2$1");
        // Priority 1 equals Thread.MIN_PRIORITY, the lowest a Java thread can have.
        thread.setPriority(1);
        return thread;
    }
}
