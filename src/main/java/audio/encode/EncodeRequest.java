/*
 * Records an elapsed-realtime timestamp when created and takes the encoder's next sequence number,
 * so requests count up from 1.
 */
package audio.encode;

import android.os.SystemClock;

import audio.AudioFrame;

public final class EncodeRequest {
    public final long startTimeNanos = SystemClock.elapsedRealtimeNanos();
    public final long sequenceNumber;
    public AudioFrame data;
    public boolean endOfStream;

    public EncodeRequest(AudioEncoder encoder) {
        this.sequenceNumber = encoder.sequenceCounter.incrementAndGet();
    }
}
