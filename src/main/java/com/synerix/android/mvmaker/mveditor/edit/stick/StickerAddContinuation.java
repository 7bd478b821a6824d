/*
 * Holds the suspended state of StickerViewModel.handleSelectedMedia: five saved slots L$0 to L$4,
 * a label and the last result. On resume it stores the result, sets the top bit of label and calls
 * handleSelectedMedia again, passing itself as the continuation.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick;

import kotlin.coroutines.Continuation;

public final class StickerAddContinuation extends app.coroutines.BaseContinuation {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final StickerViewModel this$0;

    public StickerAddContinuation(StickerViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StickerViewModel.handleSelectedMedia(null, null, this.this$0, null, this);
    }
}
