/*
 * Holds the suspended state of DownloadResultCollector.handleDownloadResult. On resume, q stores
 * the result, sets label's sign bit and calls handleDownloadResult again on the owner with this
 * continuation.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background;

import kotlin.coroutines.Continuation;

public final class BackgroundCoroutineContinuation extends rg.c_2 {
    final DownloadResultCollector owner;
    Object savedObject0;
    int label;
    Object result;

    public BackgroundCoroutineContinuation(DownloadResultCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleDownloadResult(null, this);
    }
}
