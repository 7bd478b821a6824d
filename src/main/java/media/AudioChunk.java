package media;

/** Encoded audio produced for one encode request: the bytes and their presentation time. */
public final class AudioChunk {

    public final byte[] data;

    public final long presentationTimeUs;

    public AudioChunk(byte[] data, long presentationTimeUs) {
        this.data = data;
        this.presentationTimeUs = presentationTimeUs;
    }
}
