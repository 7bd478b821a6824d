/*
 * Holds the suspended state of MusicViewModel2.searchAudio: the view model, two saved locals, the
 * last result and a label. When resumed, it stores the result, sets the label's top bit and calls
 * searchAudio again with itself as the continuation.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

import kotlin.coroutines.Continuation;

import app.coroutines.BaseContinuation;

public final class LoaderContinuation extends BaseContinuation {

	final MusicViewModel2 this$0;

    Object L$0;

    Object L$1;

    Object result;

    int label;

    public LoaderContinuation(MusicViewModel2 viewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return this$0.searchAudio(null, this);
    }
}
