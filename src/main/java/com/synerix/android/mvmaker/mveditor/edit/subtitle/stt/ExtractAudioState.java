/*
 * Singleton SttState for the audio-extraction step; equality is by type, so any ExtractAudioState
 * equals INSTANCE, with a fixed hash and the name ExtractAudio.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt;

public final class ExtractAudioState extends SttState {
    public static final ExtractAudioState INSTANCE = new ExtractAudioState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ExtractAudioState;
    }

    @Override
    public final int hashCode() {
        return -92435608;
    }

    @Override
    public final String toString() {
        return "ExtractAudio";
    }
}
