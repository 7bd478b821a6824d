package media;

/**
 * One block of recorded PCM as AudioEncoder.convertPcm reads it: a = the PCM bytes, c = their
 * sample rate, d = the volume to apply (1 = unchanged), e = the PCM encoding (an
 * android.media.AudioFormat ENCODING_* value: 2 = 16-bit, 3 = 8-bit, 4 = float).
 */
public final class AudioBuffer {

    public byte[] a;

    public int c;

    public float d = 1.0f;

    public int e;
}
