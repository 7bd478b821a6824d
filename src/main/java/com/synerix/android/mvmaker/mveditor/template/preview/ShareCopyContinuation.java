/*
 * Holds the suspended state of ShareBottomFragment.shareViaChooser: one saved local, the step
 * label and the result passed to invokeSuspend.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class ShareCopyContinuation extends BaseContinuation {
    Object savedValue0;
    int label;
    Object result;
    final ShareBottomFragment fragment;
    public ShareCopyContinuation(ShareBottomFragment shareBottomFragment, Continuation continuation) {
        super(continuation);
        this.fragment = shareBottomFragment;
    }
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit on label marks a resumption, so shareViaChooser continues from its
        // saved step.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.shareViaChooser(this);
    }
}
