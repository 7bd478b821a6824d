/*
 * Holds the suspended state of DownloadMusicFragment.downloadAudio between resumptions: label
 * marks the resume point, result keeps the resumed value and L$0 a saved local; invokeSuspend
 * stores the result and re-enters downloadAudio with itself.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto;

import app.coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class DownloadMusicContinuation extends BaseContinuation {

    Object L$0;

    int label;

    Object result;

    final DownloadMusicFragment fragment;

    public DownloadMusicContinuation(DownloadMusicFragment fragment, Continuation continuation) {
        super(continuation);

        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        // marks the call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;

        return this.fragment.downloadAudio(this);
    }
}
