/*
 * Holds the suspended state of ShareBottomFragment.shareToInstagram: one saved local, the step
 * label and the resumed result.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class ShareLoadContinuation extends BaseContinuation {
    Object savedValue0;
    int label;
    Object result;
    final ShareBottomFragment fragment;
    public ShareLoadContinuation(ShareBottomFragment shareBottomFragment, Continuation continuation) {
        super(continuation);
        this.fragment = shareBottomFragment;
    }
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit on label makes shareToInstagram continue from its saved step
        // instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.shareToInstagram(this);
    }
}
