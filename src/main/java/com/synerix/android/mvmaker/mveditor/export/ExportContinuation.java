/*
 * Keeps the suspended state of ExportViewModel.exportProject (project, label, result) between
 * resumptions.
 */
package com.synerix.android.mvmaker.mveditor.export;

import app.coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ExportContinuation extends BaseContinuation {

    Object project;
    int label;
    Object result;
    final ExportViewModel viewModel;

    public ExportContinuation(ExportViewModel viewModel, Continuation<?> completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override // app.coroutines.BaseContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label flags the resume, and exportProject is re-entered with this
        // continuation and null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.exportProject(null, null, this);
    }
}
