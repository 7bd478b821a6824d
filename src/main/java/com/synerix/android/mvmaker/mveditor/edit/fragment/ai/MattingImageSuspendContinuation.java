/*
 * Holds the suspended progress of MattingImageDialog.convertMedia between resumptions.
 * invokeSuspend stores the resumed value in result and sets the top bit of label while keeping its
 * lower bits. It then re-enters convertMedia, passing this same object as its continuation.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.ai;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

/**
 * Continuation state of the suspending {@link MattingImageDialog#convertMedia} call.
 */
public final class MattingImageSuspendContinuation extends BaseContinuation {
    int label;
    Object result;
    final MattingImageDialog dialog;
    Object savedValue;

    public MattingImageSuspendContinuation(MattingImageDialog dialog, Continuation continuation) {
        super(continuation);
        this.dialog = dialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MattingImageDialog.convertMedia(this.dialog, this);
    }
}
