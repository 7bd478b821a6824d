/*
 * Holds the suspended state of TemplatePreviewViewModel.downloadTemplate: the step label, one
 * saved boolean, four saved locals and the result handed in on resume. On resume it calls
 * downloadTemplate again and passes itself as the continuation.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class PreviewEmitContinuation extends BaseContinuation {

    boolean savedFlag0;

    Object savedValue0;
    Object savedValue1;
    Object savedValue2;
    Object savedValue3;

    int label;

    Object result;

    final TemplatePreviewViewModel viewModel;

    public PreviewEmitContinuation(TemplatePreviewViewModel templatePreviewViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = templatePreviewViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label, by the usual Kotlin coroutine convention, marks this call
        // as a resumption, so the callee continues from its saved step and the null and false
        // arguments are not used to start over.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.downloadTemplate(null, false, this);
    }
}
