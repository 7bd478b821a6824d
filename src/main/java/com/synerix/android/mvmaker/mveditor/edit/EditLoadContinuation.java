/*
 * Holds the paused state of EditViewModel.sendSnapshot. On resume, invokeSuspend stores the
 * incoming result and calls sendSnapshot again, passing itself as the continuation so the call can
 * pick up from its saved state.
 */
package com.synerix.android.mvmaker.mveditor.edit;

import app.coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class EditLoadContinuation extends BaseContinuation {

    Object L$0;

    boolean Z$0;

    int label;

    Object result;

    final EditViewModel this$0;

    public EditLoadContinuation(EditViewModel editViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = editViewModel;
    }

    @Override // app.coroutines.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with the sign bit sets it while keeping the saved step in the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendSnapshot(null, false, this);
    }
}
