/*
 * Continuation that re-enters AiProcessActivity.downloadImage. On resume it stores the result and
 * sets the top bit of label, then calls downloadImage again with a null first argument and itself.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class DownloadImageContinuation extends BaseContinuation {

    final AiProcessActivity controller;

    Object result;

    int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        Object downloadImageResult = this.controller.downloadImage(null, this);
        return downloadImageResult;
    }

    public DownloadImageContinuation(AiProcessActivity aiStylesController, Continuation continuation) {
        super(continuation);
        this.controller = aiStylesController;
    }
}
