package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

/**
 * Carries the suspended state of emit between resumptions, using label, L$0 and
 * result.
 */
public final class VfxCompoundContinuation extends BaseContinuation {

    Object L$0;
    int label;
    Object result;

    final VideoFxDownloadCollector this$0;

    public VfxCompoundContinuation(VideoFxDownloadCollector videoFxDownloadCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = videoFxDownloadCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption. emit then
        // continues from the saved state, so the null argument is not what it acts on.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
