/*
 * Holds the suspended state of ShareBottomFragment.shareToTikTok: two saved locals, the step label
 * and the resumed result.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class ShareExportContinuation extends BaseContinuation {
    Object savedValue0;
    Object savedValue1;
    int label;
    Object result;
    final ShareBottomFragment fragment;
    public ShareExportContinuation(ShareBottomFragment shareBottomFragment, Continuation continuation) {
        super(continuation);
        this.fragment = shareBottomFragment;
    }
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit on label marks a resumption, so shareToTikTok continues from the step it
        // saved.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.shareToTikTok(this);
    }
}
