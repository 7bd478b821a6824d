/*
 * Resumes a suspended TemplateClipLoader.loadClips call: invokeSuspend records the delivered
 * result, flags label, and calls loadClips again with null and this object.
 */
package com.synerix.android.mvmaker.mveditor.template.swap;

import app.coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class TemplateResumeContinuation extends BaseContinuation {
    Object L$0;

    int label;
    Object result;
    final TemplateClipLoader this$0;

    public TemplateResumeContinuation(TemplateClipLoader loader, Continuation continuation) {
        super(continuation);
        this.this$0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadClips(null, this);
    }
}
