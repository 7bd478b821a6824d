/*
 * Holds the suspended state of AudioWaveDownloadCollector.onDownloadState: the step label, the
 * resumed result and two saved arguments; invokeSuspend records the result and calls
 * onDownloadState again with this object.
 */
package com.synerix.android.media.editorbase.meishe.audio;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends BaseContinuation {
    final AudioWaveDownloadCollector collector;
    int label;
    Object result;
    Object savedArg0;
    Object savedArg1;

    public ContinuationState(AudioWaveDownloadCollector audioWaveDownloadCollector, Continuation continuation) {
        super(continuation);
        this.collector = audioWaveDownloadCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.onDownloadState(null, this);
    }
}
