/*
 * Holds the suspended state of BackPressCallback.load for the callback instance it was made for,
 * with one saved local, the resume label and the last result. On resume it stores the result, sets
 * the label's top bit and calls that instance's load with a null argument, passing itself.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends BaseContinuation {
    final BackPressCallback this$0;

    Object L$0;
    int label;
    Object result;

    public LoadContinuation(BackPressCallback backPressCallback, Continuation continuation0) {
        super(continuation0);
        this.this$0 = backPressCallback;
    }

    @Override  // app.coroutines.BaseContinuation
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        return this.this$0.load(null, this);
    }
}
