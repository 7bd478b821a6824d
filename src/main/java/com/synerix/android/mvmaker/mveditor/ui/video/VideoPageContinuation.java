/*
 * Continuation for VideoPageCollector's suspending emit. It keeps saved locals and the step label
 * between suspensions. When resumed, it stores the result and calls emit again, passing itself.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class VideoPageContinuation extends BaseContinuation {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final VideoPageCollector outer;

    public VideoPageContinuation(VideoPageCollector collector, Continuation continuation) {
        super(continuation);
        this.outer = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
