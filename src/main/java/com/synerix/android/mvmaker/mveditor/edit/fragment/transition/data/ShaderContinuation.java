/*
 * Holds the suspended state of VectorClipPath.loadShader: three saved locals, the resume label and
 * the last result. On resume it stores the result, sets the label's top bit and calls loadShader
 * again with null arguments, passing itself.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class ShaderContinuation extends BaseContinuation {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;

    public ShaderContinuation(Continuation continuation0) {
        super(continuation0);
    }

    @Override  // app.coroutines.BaseContinuation
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        return VectorClipPath.loadShader(null, null, this, null);
    }
}
