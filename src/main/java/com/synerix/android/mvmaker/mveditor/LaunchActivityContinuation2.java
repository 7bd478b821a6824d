/*
 * Holds the suspended state of LaunchActivity.showInterstitialAd between resumptions:
 * invokeSuspend stores the resumed value in result, sets the sign bit of label, and calls that
 * method again with this object.
 */
package com.synerix.android.mvmaker.mveditor;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class LaunchActivityContinuation2 extends BaseContinuation {
    Object savedState0;
    Object savedState1;
    final LaunchActivity this$0;
    Object result;
    int label;

    public LaunchActivityContinuation2(LaunchActivity activity, Continuation continuation) {
        super(continuation);
        this.this$0 = activity;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.showInterstitialAd(this);
    }
}
