/*
 * Holds the resume state of a suspended ArchiveDownloadExtractor.extractArchive call, with four
 * saved object slots, a label and the last result; resuming stores the result and re-enters that
 * method with itself.
 */
package com.synerix.android.vfx.vfx.archive;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class ArchiveStageContinuation extends BaseContinuation {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;

    int label;
    Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label while its lower bits are kept.
        this.label |= Integer.MIN_VALUE;

        return ArchiveDownloadExtractor.extractArchive(null, null, this, null);
    }

    public ArchiveStageContinuation(Continuation continuation) {
        super(continuation);
    }
}
