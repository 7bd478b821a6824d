/*
 * Holds the resume state for TemplateViewModel.applyImageFilterPaths. label marks the suspension
 * point, result holds the resumed value, and spill0 keeps a local across the suspension.
 */
package com.synerix.android.mvmaker.mveditor.template;

import app.coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class KeyedSuspendContinuation extends BaseContinuation {
    Object spill0;
    int label;
    Object result;
    final TemplateViewModel templateViewModel;

    public KeyedSuspendContinuation(TemplateViewModel templateViewModel, Continuation completion) {
        super(completion);
        this.templateViewModel = templateViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Resumes applyImageFilterPaths by passing this continuation back in.
        return this.templateViewModel.applyImageFilterPaths(null, this);
    }
}
