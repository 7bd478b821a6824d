package audio;

import media.AudioBuffer;

/**
 * One block of recorded PCM on its way from the recorder thread to the encoder thread: the
 * microphone's buffer (left) and the internal audio's buffer (right), either of which may be
 * null, the channel count the encoder should produce, the block's presentation time in
 * microseconds, and whether it is the last block.
 */
public final class AudioFrame {
    public AudioBuffer left;
    public AudioBuffer right;
    public int channelCount;
    public long timestampUs;
    public boolean isFinal;

    public AudioFrame(AudioBuffer left, AudioBuffer right, int channelCount, long timestampUs, boolean isFinal) {
        this.left = left;
        this.right = right;
        this.channelCount = channelCount;
        this.timestampUs = timestampUs;
        this.isFinal = isFinal;
    }
}
