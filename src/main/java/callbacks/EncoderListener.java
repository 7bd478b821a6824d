package callbacks;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.FileNotFoundException;
import java.nio.ByteBuffer;

/**
 * Receives what an audio encoder produces: its output format once known (the writer may open its
 * output file then), each block of encoded data, and the end or a failure.
 */
public interface EncoderListener extends EncoderErrorListener {

    void onEncodedData(ByteBuffer byteBuffer, MediaCodec.BufferInfo info);

    void onFormatChanged(MediaFormat format) throws FileNotFoundException;
}
