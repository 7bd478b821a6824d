package audio;

/**
 * Where a voice-over recording takes its sound from: the microphone, the device's own playback
 * (internal audio), or both mixed (microphone on the left channel, internal on the right).
 */
public enum AudioSource {
    MIC,
    INTERNAL,
    MIC_AND_INTERNAL
}
