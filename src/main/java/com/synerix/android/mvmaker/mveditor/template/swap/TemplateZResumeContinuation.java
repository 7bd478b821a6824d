/*
 * Resumes a suspended TemplateSwapCollector.handleState call: invokeSuspend stores the delivered
 * result, flags label and re-enters handleState with null and this object; L$0 and L$1 are not
 * touched here.
 */
package com.synerix.android.mvmaker.mveditor.template.swap;

import app.coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class TemplateZResumeContinuation extends BaseContinuation {
    Object L$0;
    Object L$1;

    int label;
    Object result;
    final TemplateSwapCollector this$0;

    public TemplateZResumeContinuation(TemplateSwapCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleState(null, this);
    }
}
