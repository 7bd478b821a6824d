/*
 * Resume point for the fragment's suspending downloadAudio. invokeSuspend stores the incoming
 * result and re-enters downloadAudio with this object, which keeps the label and one spilled value
 * across suspensions.
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

import app.coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class EventContinuation extends BaseContinuation {
    Object result;

    int label;

    Object spilledValue;

    final MusicPreviewFragment fragment;

    public EventContinuation(MusicPreviewFragment fragment, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption of the suspended download.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.downloadAudio((Continuation) this);
    }
}
