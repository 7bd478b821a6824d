/*
 * Passes each encoder callback to the AudioEncoder's current listener. It reads encoder.listener
 * at call time, so a replaced listener takes effect on the next event and a null listener drops
 * the event.
 */
package audio.encode;

import android.media.MediaCodec;
import android.media.MediaFormat;

import kotlin.jvm.internal.Intrinsics;

import java.io.FileNotFoundException;
import java.nio.ByteBuffer;

import callbacks.EncoderErrorListener;
import callbacks.EncoderListener;

public final class EncoderListenerForwarder implements EncoderListener {
    public final AudioEncoder encoder;

    public EncoderListenerForwarder(AudioEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public final void onFinished() {
        // The listener is read as EncoderErrorListener here, which compiles only because
        // EncoderListener is assignable to it.
        EncoderErrorListener listener = encoder.listener;
        if (listener != null) {
            listener.onFinished();
        }
    }

    @Override
    public final void onEncodedData(ByteBuffer byteBuffer, MediaCodec.BufferInfo audioInfo) {
        // Null buffer, info or format arguments fail these checks before anything is forwarded.
        Intrinsics.checkNotNullParameter(byteBuffer, "byteBuffer");
        Intrinsics.checkNotNullParameter(audioInfo, "audioInfo");
        EncoderListener listener = encoder.listener;
        if (listener != null) {
            listener.onEncodedData(byteBuffer, audioInfo);
        }
    }

    @Override
    public final void onError(Exception error) {
        EncoderErrorListener eventListener = encoder.listener;
        if (eventListener != null) {
            eventListener.onError(error);
        }
    }

    @Override
    public final void onFormatChanged(MediaFormat format) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(format, "format");
        EncoderListener eventListener = encoder.listener;
        if (eventListener != null) {
            eventListener.onFormatChanged(format);
        }
    }
}
