/*
 * Holds the suspended state of AutoTextFragment.pollSttTask between resumptions: a label, saved
 * int and object fields, the last result and the fragment it re-enters.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class AutoTextFragmentContinuation extends BaseContinuation {
    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final AutoTextFragment this$0;

    public AutoTextFragmentContinuation(AutoTextFragment autoTextFragment, Continuation continuation) {
        super(continuation);
        this.this$0 = autoTextFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Resumes by storing the result, setting the sign bit of label and calling pollSttTask
        // again with this continuation and a null second argument.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AutoTextFragment.pollSttTask(this.this$0, null, this);
    }
}
