/*
 * Coroutine continuation for BaseMaterial.awaitLoadMaterial. Its fields keep local values and the
 * resume point across suspension.
 */
package com.synerix.android.mvmaker.mveditor.material;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class MaterialSuspendContinuation
extends BaseContinuation {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    boolean Z$0;
    boolean Z$1;
    int label;
    Object result;
    final BaseMaterial this$0;

    public MaterialSuspendContinuation(BaseMaterial baseMaterial, Continuation continuation) {
        super(continuation);
        this.this$0 = baseMaterial;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label marks a resumption, so awaitLoadMaterial reuses this
        // object instead of making a new continuation.
        this.label |= Integer.MIN_VALUE;
        // Resumes the owning BaseMaterial's awaitLoadMaterial, passing false and this
        // continuation.
        return this.this$0.awaitLoadMaterial(false, this);
    }
}
