package com.synerix.android.mvmaker.mveditor.edit.fragment.voice;

/**
 * The recorder has started a take (a voice event); stateless, use the shared INSTANCE. The voice
 * page clears the record button's out-of-time mark on it.
 */
public final class RecorderStart extends RecorderResult {
    public static final RecorderStart INSTANCE = new RecorderStart();

    private RecorderStart() {
    }
}
