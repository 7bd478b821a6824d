// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Makes the waveform of a sound file: for each group of samples its lowest and highest value
 * (one byte each, -128..127), left and right. Only 16-bit PCM WAV files are read sample by
 * sample; for other files generation reports failure. Results reach the callback on the main
 * thread.
 */
public class NvsWaveformDataGenerator {
    private WaveformDataCallback callback;
    private long nextTaskId = 1;
    private final Set<Long> running = new HashSet<>();

    public void setWaveformDataCallback(WaveformDataCallback callback) {
        this.callback = callback;
    }

    public long getAudioFileDuration(String path) {
        NvsMediaFiles.Info info = NvsMediaFiles.probe(path);
        return info == null ? 0 : info.durationUs;
    }

    public long getAudioFileSampleCount(String path) {
        NvsMediaFiles.Info info = NvsMediaFiles.probe(path);
        if (info == null) return 0;
        int rate = info.sampleRate > 0 ? info.sampleRate : 44100;
        return info.durationUs * rate / 1_000_000L;
    }

    /** Starts making the waveform of [startTime, endTime) (0, 0: the whole file); gives the task id. */
    public long generateWaveformData(String path, long samplesPerGroup, long startTime, long endTime, int flags) {
        final long id = nextTaskId++;
        running.add(id);
        final long perGroup = Math.max(1, samplesPerGroup);
        NvsMediaFiles.MAIN.post(() -> {
            if (!running.remove(id)) return;
            Waveform data = readWav(path, perGroup, startTime, endTime);
            WaveformDataCallback cb = callback;
            if (cb == null) return;
            if (data == null) {
                cb.onWaveformDataGenerationFailed(id, path, perGroup);
            } else {
                cb.onWaveformDataReady(id, path, data.sampleCount, perGroup, data.left, data.right);
            }
        });
        return id;
    }

    /** Lowest and highest value of each group, left and right, and the samples read. */
    private static final class Waveform {
        byte[] left;
        byte[] right;
        long sampleCount;
    }

    private static int le16(byte[] b, int o) {
        return (short) ((b[o] & 0xff) | (b[o + 1] << 8));
    }

    private static int le32(byte[] b, int o) {
        return (b[o] & 0xff) | (b[o + 1] & 0xff) << 8 | (b[o + 2] & 0xff) << 16 | (b[o + 3] & 0xff) << 24;
    }

    /** The waveform, or null when the file is not 16-bit PCM WAV. */
    private static Waveform readWav(String path, long perGroup, long startTime, long endTime) {
        try (InputStream raw = NvsMediaFiles.open(path); DataInputStream in = new DataInputStream(raw)) {
            byte[] h = new byte[12];
            in.readFully(h);
            if (h[0] != 'R' || h[1] != 'I' || h[2] != 'F' || h[3] != 'F' || h[8] != 'W' || h[9] != 'A' || h[10] != 'V' || h[11] != 'E') {
                return null;
            }
            int channels = 0, rate = 0, bits = 0;
            byte[] ch = new byte[8];
            while (true) {
                in.readFully(ch);
                int size = le32(ch, 4);
                String id = new String(ch, 0, 4, java.nio.charset.StandardCharsets.US_ASCII);
                if (id.equals("fmt ")) {
                    byte[] fmt = new byte[size];
                    in.readFully(fmt);
                    if (le16(fmt, 0) != 1) return null;
                    channels = le16(fmt, 2);
                    rate = le32(fmt, 4);
                    bits = le16(fmt, 14);
                    if ((size & 1) == 1) in.skipBytes(1);
                } else if (id.equals("data")) {
                    if (bits != 16 || channels < 1) return null;
                    return groups(in, size, channels, rate, perGroup, startTime, endTime);
                } else {
                    in.skipBytes(size + (size & 1));
                }
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static Waveform groups(DataInputStream in, int dataSize, int channels, int rate, long perGroup, long startTime, long endTime)
            throws java.io.IOException {
        long frames = dataSize / (2L * channels);
        long first = Math.max(0, startTime * rate / 1_000_000L);
        long last = endTime > 0 ? Math.min(frames, endTime * rate / 1_000_000L) : frames;
        if (last <= first) return null;
        in.skipBytes((int) (first * 2 * channels));
        long count = last - first;
        int groupCount = (int) ((count + perGroup - 1) / perGroup);
        byte[] left = new byte[groupCount * 2];
        byte[] right = new byte[groupCount * 2];
        byte[] frame = new byte[2 * channels];
        for (int g = 0; g < groupCount; g++) {
            int lMin = 0, lMax = 0, rMin = 0, rMax = 0;
            long n = Math.min(perGroup, count - (long) g * perGroup);
            for (long k = 0; k < n; k++) {
                in.readFully(frame);
                int l = le16(frame, 0);
                int r = channels > 1 ? le16(frame, 2) : l;
                lMin = Math.min(lMin, l);
                lMax = Math.max(lMax, l);
                rMin = Math.min(rMin, r);
                rMax = Math.max(rMax, r);
            }
            left[2 * g] = (byte) (lMin >> 8);
            left[2 * g + 1] = (byte) (lMax >> 8);
            right[2 * g] = (byte) (rMin >> 8);
            right[2 * g + 1] = (byte) (rMax >> 8);
        }
        Waveform w = new Waveform();
        w.left = left;
        w.right = right;
        w.sampleCount = count;
        return w;
    }

    public void cancelTask(long taskId) {
        running.remove(taskId);
    }

    public void release() {
        running.clear();
        callback = null;
    }

    public interface WaveformDataCallback {
        void onWaveformDataReady(long taskId, String audioFilePath, long audioFileSampleCount, long samplesPerGroup,
                                 byte[] leftWaveformData, byte[] rightWaveformData);

        void onWaveformDataGenerationFailed(long taskId, String audioFilePath, long samplesPerGroup);
    }
}
