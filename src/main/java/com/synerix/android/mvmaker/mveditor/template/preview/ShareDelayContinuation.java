/*
 * Holds the suspended state of ShareBottomFragment.prepareShareFile: one saved long of
 * milliseconds, the step label and the resumed result.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class ShareDelayContinuation extends BaseContinuation {
    long savedMillis;
    int label;
    Object result;
    final ShareBottomFragment fragment;
    public ShareDelayContinuation(ShareBottomFragment shareBottomFragment, Continuation continuation) {
        super(continuation);
        this.fragment = shareBottomFragment;
    }
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // With the sign bit set on label, calling prepareShareFile with this same object resumes
        // it at the saved step and does not restart it.
        this.label |= Integer.MIN_VALUE;
        ShareBottomFragment shareBottomFragment = this.fragment;
        int requestCode = ShareBottomFragment.defaultRequestCode;
        return shareBottomFragment.prepareShareFile(this);
    }
}
