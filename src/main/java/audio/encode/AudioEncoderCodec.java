package audio.encode;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.FileNotFoundException;
import java.nio.ByteBuffer;

import callbacks.EncoderListener;

/**
 * The MediaCodec that turns recorded PCM into AAC for an AudioEncoder. The recorder sets the
 * format fields, creates and configures codec and starts it; encode then queues each block of PCM
 * and hands everything the codec has ready to the listener (the output format once, then the
 * encoded data). A block of size 0 ends the stream: the codec is drained to its end and the
 * listener is told it has finished.
 */
public final class AudioEncoderCodec {

    /** How long to wait for a codec buffer, in microseconds. */
    private static final long TIMEOUT_US = 10_000L;

    /** Waits for the end-of-stream buffer give up after this many empty polls. */
    private static final int MAX_EMPTY_POLLS_AT_END = 200;

    public final EncoderListener listener;

    public MediaCodec codec;

    public int sampleRate;

    public String mimeType;

    public boolean stereo;

    public int bitRate;

    public AudioEncoderCodec(EncoderListener listener) {
        this.listener = listener;
    }

    public EncoderListener getListener() {
        return listener;
    }

    /** Queues size bytes of data (presented at presentationTimeUs); size 0 ends the stream. */
    public void encode(long presentationTimeUs, byte[] data, int size) throws FileNotFoundException {
        MediaCodec c = codec;
        if (c == null) {
            return;
        }
        boolean endOfStream = size <= 0;
        int inputIndex = c.dequeueInputBuffer(TIMEOUT_US);
        while (inputIndex < 0 && codec == c) {
            drain(c, false);
            inputIndex = c.dequeueInputBuffer(TIMEOUT_US);
        }
        if (inputIndex >= 0) {
            ByteBuffer input = c.getInputBuffer(inputIndex);
            int length = 0;
            if (input != null && !endOfStream) {
                input.clear();
                length = Math.min(size, input.remaining());
                input.put(data, 0, length);
            }
            c.queueInputBuffer(inputIndex, 0, length, presentationTimeUs,
                    endOfStream ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
        }
        drain(c, endOfStream);
    }

    private void drain(MediaCodec c, boolean untilEnd) throws FileNotFoundException {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int emptyPolls = 0;
        while (true) {
            int outputIndex = c.dequeueOutputBuffer(info, untilEnd ? TIMEOUT_US : 0L);
            if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!untilEnd || ++emptyPolls >= MAX_EMPTY_POLLS_AT_END) {
                    if (untilEnd && listener != null) {
                        listener.onFinished();
                    }
                    return;
                }
            } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat format = c.getOutputFormat();
                if (listener != null) {
                    listener.onFormatChanged(format);
                }
            } else if (outputIndex >= 0) {
                ByteBuffer output = c.getOutputBuffer(outputIndex);
                boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                if (output != null && !config && info.size > 0 && listener != null) {
                    output.position(info.offset);
                    output.limit(info.offset + info.size);
                    listener.onEncodedData(output, info);
                }
                c.releaseOutputBuffer(outputIndex, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    if (listener != null) {
                        listener.onFinished();
                    }
                    return;
                }
            }
        }
    }

    /** Stops and releases the codec; later encode calls do nothing. */
    public void stop() {
        MediaCodec c = codec;
        codec = null;
        if (c == null) {
            return;
        }
        try {
            c.stop();
        } catch (IllegalStateException ignored) {
            // Not started, or already stopped: releasing is still right.
        }
        c.release();
    }
}
