/*
 * Holds the suspended state of AutoTextUploader.uploadFile: two saved locals, a resume label and
 * the last result; invokeSuspend records the result, sets label's sign bit and calls uploadFile
 * again with itself.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class SttRecognizerContinuation extends BaseContinuation {

    Object L$0;

    Object L$1;

    int label;

    Object result;

    final AutoTextUploader uploader;

    public SttRecognizerContinuation(AutoTextUploader sttRecognizerObject, Continuation continuation) {
        super(continuation);
        uploader = sttRecognizerObject;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.uploader.uploadFile(null, this);
    }
}
