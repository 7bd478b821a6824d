/*
 * Continuation for a suspending call in VideoFxDownloadCollector: on resumption it stores the
 * delivered value, sets the top bit of label and calls handleState again with itself, so result,
 * label and spilled keep that call's progress between suspensions.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class VfxBoardContinuation extends BaseContinuation {
    Object result;
    int label;
    Object spilled;
    final VideoFxDownloadCollector this_1;

    public VfxBoardContinuation(VideoFxDownloadCollector $receiver, Continuation $completion) {
        this.this_1 = $receiver;
        super($completion);
    }

    @Override  // app.coroutines.BaseContinuation
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return this.this_1.handleState(null, this);
    }
}
