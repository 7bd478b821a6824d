/*
 * Holds the suspended state of MaterialTemplateSelectActivity.loadTemplateClips. result, label and
 * L$0 keep values between resumptions. invokeSuspend stores the resumed value, sets label's top
 * bit and calls loadTemplateClips again with this object.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class MaterialTemplateSelectContinuation extends BaseContinuation {

    Object result;

    int label;

    Object L$0;

    final MaterialTemplateSelectActivity this$0;

    public MaterialTemplateSelectContinuation(MaterialTemplateSelectActivity activity, Continuation continuation) {
        super(continuation);

        this.this$0 = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return MaterialTemplateSelectActivity.loadTemplateClips(this.this$0, this);
    }
}
