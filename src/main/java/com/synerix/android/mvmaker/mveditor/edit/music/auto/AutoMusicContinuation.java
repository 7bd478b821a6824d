/*
 * Keeps the suspended state of SearchAutoMusicViewModel.searchMusic: two saved slots, a step label
 * and the value delivered on resume. invokeSuspend records that value, flags the label and calls
 * searchMusic again with this object so it can carry on.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto;

import app.coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class AutoMusicContinuation extends BaseContinuation {
    Object savedState0;
    Object savedState1;
    int label;
    final SearchAutoMusicViewModel owner;
    Object result;

    public AutoMusicContinuation(SearchAutoMusicViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the state machine as resumed before re-entering it.
        this.label |= 0x80000000;
        return owner.searchMusic(null, this);
    }
}
