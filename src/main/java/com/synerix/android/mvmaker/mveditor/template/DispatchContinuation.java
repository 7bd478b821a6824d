/*
 * Holds the resume state for the suspend function fixTemplatePaths. label tracks the suspension
 * point, and result carries the value the function is resumed with.
 */
package com.synerix.android.mvmaker.mveditor.template;

import app.coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class DispatchContinuation extends BaseContinuation {
    int label;
    Object result;
    final TemplateImportUtil templateImportUtil;

    public DispatchContinuation(TemplateImportUtil templateImportUtil, Continuation completion) {
        super(completion);
        this.templateImportUtil = templateImportUtil;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so the suspend function knows it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters fixTemplatePaths with this continuation, which carries the state needed to
        // continue from where it suspended.
        return this.templateImportUtil.fixTemplatePaths(null, null, false, this);
    }
}
