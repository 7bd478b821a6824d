/*
 * Resumption frame for BasePlayerFragment.downloadAudio, keeping the step label, one saved value
 * and the last result between suspensions.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player;

import app.coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class PlayerStateMachine extends BaseContinuation {
    Object L$0;
    int label;
    Object result;
    final BasePlayerFragment this$0;

    public PlayerStateMachine(BasePlayerFragment basePlayerFragment, Continuation continuation) {
        super(continuation);
        this.this$0 = basePlayerFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells downloadAudio it is resuming with this frame rather than
        // starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.downloadAudio(this);
    }
}
