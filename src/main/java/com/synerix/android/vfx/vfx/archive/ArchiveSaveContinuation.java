/*
 * Holds the resume state of a suspended DownloadStateCollector.handleState call, with one saved
 * object slot, a label and the last result; resuming stores the result and calls back into the
 * collector it was built with.
 */
package com.synerix.android.vfx.vfx.archive;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class ArchiveSaveContinuation extends BaseContinuation {
    Object L$0;
    int label;
    Object result;
    /**
     * The collector whose handleState is re-entered on resume; it is fixed at construction.
     */
    final DownloadStateCollector collector;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return collector.handleState(null, this);
    }

    public ArchiveSaveContinuation(DownloadStateCollector collector, Continuation continuation) {
        this.collector = collector;
        super(continuation);
    }
}
