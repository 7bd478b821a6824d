package audio;

/**
 * The arguments one android.media.AudioRecord is created with: sample rate in Hz, channel
 * configuration (AudioFormat.CHANNEL_IN_STEREO = 12, CHANNEL_IN_MONO = 16), PCM encoding
 * (AudioFormat.ENCODING_PCM_16BIT = 2), and the samples per second over all channels.
 */
public final class AudioRecordParams {
    public int sampleRate;
    public int channelConfig;
    public int audioFormat;
    public int samplesPerSecond;

    @Override
    public String toString() {
        return "AudioRecordParams{sampleRate=" + sampleRate + ", channelConfig=" + channelConfig
                + ", audioFormat=" + audioFormat + ", samplesPerSecond=" + samplesPerSecond + "}";
    }
}
