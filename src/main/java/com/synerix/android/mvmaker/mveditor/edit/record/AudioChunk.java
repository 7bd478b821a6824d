/*
 * Holds the result of the latest read by a VidmaAudioRecord, which reuses one instance.
 */
package com.synerix.android.mvmaker.mveditor.edit.record;

public final class AudioChunk {
    public byte[] data;
    public int readResult = -100;
    public int channelCount = 1;
    public long durationUs;

    public AudioChunk(VidmaAudioRecord vidmaAudioRecord) {
        this.durationUs = vidmaAudioRecord.frameDurationUs;
    }
}
