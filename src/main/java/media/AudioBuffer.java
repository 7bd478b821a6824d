package media;

/**
 * One block of recorded PCM as AudioEncoder.convertPcm reads it: a = the PCM bytes, b = how many
 * of them were read, c = their channel count (convertPcm halves or doubles the block when the
 * frame wants another count), d = the volume to apply (1 = unchanged), e = the PCM encoding (an
 * android.media.AudioFormat ENCODING_* value: 2 = 16-bit, 3 = 8-bit, 4 = float). The recorder
 * reads 16-bit PCM, so a block it builds has encoding 2.
 */
public final class AudioBuffer {

    public byte[] a;

    public int b;

    public int c;

    public float d = 1.0f;

    public int e;

    public AudioBuffer() {
    }

    public AudioBuffer(byte[] data, int size, int channelCount, float volume) {
        this.a = data;
        this.b = size;
        this.c = channelCount;
        this.d = volume;
        this.e = 2;
    }

    public byte[] getData() {
        return a;
    }

    public int getSize() {
        return b;
    }

    public int getChannelCount() {
        return c;
    }

    public float getVolume() {
        return d;
    }

    public void setVolume(float volume) {
        this.d = volume;
    }
}
