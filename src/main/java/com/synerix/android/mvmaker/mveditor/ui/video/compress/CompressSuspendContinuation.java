/*
 * Holds a suspended VideoCompressor.compressVideo call: the resumed result, the label and four
 * saved slots. q resumes the work by calling compressVideo again and passing this object.
 */
package com.synerix.android.mvmaker.mveditor.ui.video.compress;

import app.coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class CompressSuspendContinuation extends BaseContinuation {
    Object spill0;
    Object spill1;
    Object spill2;
    Object spill3;
    int label;
    Object result;
    final VideoCompressor compressor;

    public CompressSuspendContinuation(VideoCompressor compressor, Continuation continuation) {
        super(continuation);
        this.compressor = compressor;
    }

    // Stores the resumed result, flags the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object q(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return VideoCompressor.INSTANCE.compressVideo(null, this);
    }
}
