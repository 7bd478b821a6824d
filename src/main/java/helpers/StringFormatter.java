package helpers;

import app.kit.Text;

/** A toString finish and a sample index (this package's callers' names). */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** A toString finished on its builder: the last value and the closing text appended. */
    public static String appendIntAndFinish(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    /**
     * Where byte [byteIndex] of 16-bit PCM goes when the sample rate is halved or doubled: the
     * sample it belongs to ([sampleIndex] / [bytesPerSample]) moves to every second sample slot,
     * and its byte offset within the sample ([byteIndex] % [sampleBytes]) is kept.
     */
    public static int computeIndex(int sampleIndex, int bytesPerSample, int sampleBytes, int byteIndex) {
        return (sampleIndex / bytesPerSample) * 2 * sampleBytes + byteIndex % sampleBytes;
    }
}
