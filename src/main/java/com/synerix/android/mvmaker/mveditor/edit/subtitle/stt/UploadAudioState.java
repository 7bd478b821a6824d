/*
 * Singleton SttState for the audio-upload step; equality is by type, with a fixed hash and the
 * name UploadAudio.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt;

public final class UploadAudioState extends SttState {
    public static final UploadAudioState INSTANCE = new UploadAudioState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof UploadAudioState;
    }

    @Override
    public final int hashCode() {
        return -372317086;
    }

    @Override
    public final String toString() {
        return "UploadAudio";
    }
}
