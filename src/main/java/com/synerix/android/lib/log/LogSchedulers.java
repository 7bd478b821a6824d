/*
 * Holds lazily created executors, threads and handlers supplied by ExecutorProvider, each built
 * through ClipEffectHelper.createLazy. LogHelper.print reads ioScheduler and casts its value to
 * DelayThread.
 */
package com.synerix.android.lib.log;

import lazy.Lazy;

import helpers.ClipEffectHelper;

public abstract class LogSchedulers {

    public static final Lazy defaultScheduler = ClipEffectHelper.createLazy(ExecutorProvider.fallback);

    public static final Lazy ioScheduler;

    public static final Lazy mainScheduler;

    static {
        // The lazies created by these two calls are not stored in any field.
        ClipEffectHelper.createLazy(ExecutorProvider.executors);
        ClipEffectHelper.createLazy(ExecutorProvider.delayThread);
        ioScheduler = ClipEffectHelper.createLazy(ExecutorProvider.logThread);
        mainScheduler = ClipEffectHelper.createLazy(ExecutorProvider.mainHandler);
    }

}
