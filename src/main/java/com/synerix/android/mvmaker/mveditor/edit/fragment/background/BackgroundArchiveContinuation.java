/*
 * Holds the suspended state of DownloadArchiveProducer.downloadArchive. q stores the resumed
 * result, sets label's sign bit to mark a resume, and calls downloadArchive again with this
 * continuation.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background;

import kotlin.coroutines.Continuation;

public final class BackgroundArchiveContinuation extends rg.c_2 {
    Object savedObject0;
    Object savedObject1;
    int label;
    Object result;

    public BackgroundArchiveContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DownloadArchiveProducer.downloadArchive(null, null, null, null, null, null, this);
    }
}
