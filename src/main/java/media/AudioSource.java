package media;

/** Where a recording takes its sound from: the microphone, the device's own playback, or both. */
public enum AudioSource {
    MIC,
    INTERNAL,
    MIC_AND_INTERNAL
}
