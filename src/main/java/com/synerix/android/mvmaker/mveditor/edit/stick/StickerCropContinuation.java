/*
 * Keeps the suspended state of StickerResultCollector3.processSticker: one saved slot, a label and
 * the resumed result. On resume it stores the result, sets the top bit of label and calls
 * processSticker again with itself.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick;

import kotlin.coroutines.Continuation;

public final class StickerCropContinuation extends app.coroutines.BaseContinuation {
    Object L$0;
    int label;
    Object result;
    final StickerResultCollector3 this$0;

    public StickerCropContinuation(StickerResultCollector3 collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processSticker(null, this);
    }
}
