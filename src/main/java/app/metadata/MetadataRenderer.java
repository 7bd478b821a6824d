/*
 * Reads metadata samples through s and decodes them with a decoder from the default factory.
 * Entries that wrap other metadata are replaced by the entries decoded from them. The renderer
 * holds at most one pending Metadata, with its time kept relative to startPositionUs, which r
 * sets. In t, pending metadata is released once the relative playback position reaches its time:
 * through a Handler on the given Looper, or directly when there is no Looper. Dispatching merges
 * the entries into the player's media metadata, queues event 14 only if the result changed and
 * event 28 always, then flushes the events.
 */
package app.metadata;

import tools.TimelineUtils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.util.CommonUtils;
import app.util3.DecoderFactory;

import com.synerix.android.mvmaker.mveditor.iap.ui.AcknowledgeCallback;
import com.google.android.exoplayer2.d0_2;
import com.google.android.exoplayer2.e1_2;
import com.google.android.exoplayer2.f1_2;
import com.google.android.exoplayer2.f_2;
import com.google.android.exoplayer2.g0_2;
import com.google.android.exoplayer2.p0_2;

import holder.FormatHolder;

import java.util.ArrayList;

import runtime.CompileStatus;

import events.RequestListenerSet;

public final class MetadataRenderer extends f_2 implements Handler.Callback {
    public boolean inputEnded;
    public CommonUtils decoder;
    public final Handler handler;
    public final MetadataInputBuffer inputBuffer;
    public final d0_2 outputSink;
    public final MetadataDefaults decoderFactory;
    public Metadata pendingMetadata;
    public boolean outputEnded;
    public long startPositionUs;
    public long subsampleOffsetUs;

    public MetadataRenderer(d0_2 output, Looper looper) {
        super(5);
        DecoderFactory defaultFactory = MetadataDefaults.DEFAULT_FACTORY;
        this.outputSink = output;
        Handler callbackHandler;
        // With no Looper there is no handler, and t dispatches directly.
        if (looper == null) {
            callbackHandler = null;
        } else {
            int status = CompileStatus.status;
            callbackHandler = new Handler(looper, this);
        }
        this.handler = callbackHandler;
        this.decoderFactory = defaultFactory;
        this.inputBuffer = new MetadataInputBuffer(1);
        // Stays at the unset marker until r supplies an offset.
        this.startPositionUs = -9223372036854775807L;
    }

    /**
     * Both values must differ from the unset marker. For example, a position of 7,000,000 with a
     * start of 5,000,000 gives 2,000,000.
     */
    public final long toRelativeTimeUs(long positionUs) {
        TimelineUtils.checkArgument(positionUs != -9223372036854775807L);
        TimelineUtils.checkArgument(this.startPositionUs != -9223372036854775807L);
        return positionUs - this.startPositionUs;
    }

    public final void dispatchMetadata(Metadata metadata) {
        d0_2 output = this.outputSink;
        g0_2 player = output.b;
        // Builds from the player's current a0 so each entry adds to what is already there.
        e1_2 builder = player.a0.a();
        for (int i = 0; i < metadata.entries.length; i++) {
            metadata.entries[i].populateMediaMetadata(builder);
        }
        player.a0 = new f1_2(builder);
        f1_2 updated = player.h();
        // Event 14 fires only when h() gives a value different from the stored L, which is then
        // replaced.
        boolean unchanged = updated.equals(player.L);
        RequestListenerSet listeners = player.l;
        if (!unchanged) {
            player.L = updated;
            listeners.queueEvent(14, new AcknowledgeCallback(output, 21));
        }
        // Event 28 carries the metadata itself and is queued on every call.
        listeners.queueEvent(28, new AcknowledgeCallback(metadata, 22));
        listeners.flushEvents();
    }

    @Override
    public final String h() {
        return "MetadataRenderer";
    }
    @Override
    public final boolean handleMessage(Message message) {
        // t sends only message 0; any other code throws.
        if (message.what != 0) {
            throw new IllegalStateException();
        }
        this.dispatchMetadata((Metadata) message.obj);
        return true;
    }
    @Override
    public final boolean j() {
        // t sets this only after input has ended and nothing is left pending.
        return this.outputEnded;
    }
    @Override
    public final boolean k() {
        return true;
    }
    @Override
    public final void l() {
        // Resetting startPositionUs to unset makes toRelativeTimeUs fail its argument check until
        // r runs again.
        this.pendingMetadata = null;
        this.decoder = null;
        this.startPositionUs = -9223372036854775807L;
    }
    @Override
    public final void n(long positionUs, boolean joining) {
        // Keeps the decoder and startPositionUs; only the pending item and both end flags are
        // cleared.
        this.pendingMetadata = null;
        this.inputEnded = false;
        this.outputEnded = false;
    }

    @Override
    public final void r(p0_2[] formats, long positionUs, long offsetUs) {
        p0_2 format = formats[0];
        // Only the first format is used to pick the decoder.
        this.decoder = ((DecoderFactory) this.decoderFactory).createDecoder(format);
        Metadata pending = this.pendingMetadata;
        if (pending != null) {
            long previousOffsetUs = this.startPositionUs;
            long timeUs = pending.presentationTimeUs;
            // Rebases the pending time from the old offset to the new one. For example, an old
            // start of 1,000,000, a pending time of 500,000 and a new offset of 1,200,000 give
            // 300,000.
            long adjustedTimeUs = previousOffsetUs + timeUs - offsetUs;
            if (timeUs != adjustedTimeUs) {
                pending = new Metadata(adjustedTimeUs, pending.entries);
            }
            this.pendingMetadata = pending;
        }
        this.startPositionUs = offsetUs;
    }

    @Override
    public final void t(long positionUs, long elapsedRealtimeUs) {
        Metadata metadata;
        boolean dispatched;
        do {
            // A new sample is read only when input has not ended and nothing is pending, so at
            // most one item waits at a time.
            if (!this.inputEnded && this.pendingMetadata == null) {
                MetadataInputBuffer buffer = this.inputBuffer;
                buffer.clear();
                FormatHolder formatHolder = c;
                formatHolder.clear();
                int result = s(formatHolder, buffer, 0);
                // -4 means a buffer was filled; flag 4 on it means input has ended.
                if (result == -4) {
                    if (buffer.hasFlag(4)) {
                        this.inputEnded = true;
                    } else {
                        // Every sample takes the offset from the last format that was read.
                        buffer.presentationTimeUs = this.subsampleOffsetUs;
                        buffer.flip();
                        CommonUtils currentDecoder = this.decoder;
                        int status = CompileStatus.status;
                        metadata = currentDecoder.decode(buffer);
                        if (metadata != null) {
                            ArrayList collected = new ArrayList<>(metadata.entries.length);
                            this.flattenEntries(metadata, collected);
                            // If flattening leaves no entries, nothing becomes pending for this
                            // sample.
                            if (!collected.isEmpty()) {
                                metadata = new Metadata(this.toRelativeTimeUs(buffer.timeUs),
                                        (MetadataEntry[]) collected.toArray(new MetadataEntry[0]));
                                this.pendingMetadata = metadata;
                            }
                        }
                    }
                } else if (result == -5) {
                    p0_2 format = (p0_2) formatHolder.format;
                    format.getClass();
                    this.subsampleOffsetUs = format.r;
                }
            }
            metadata = this.pendingMetadata;
            if (metadata != null) {
                // Dispatched once due. For example, a pending time of 2,000,000 is released at
                // position 7,000,000 when the start is 5,000,000.
                if (metadata.presentationTimeUs <= this.toRelativeTimeUs(positionUs)) {
                    metadata = this.pendingMetadata;
                    Handler callbackHandler = this.handler;
                    if (callbackHandler != null) {
                        callbackHandler.obtainMessage(0, metadata).sendToTarget();
                    } else {
                        this.dispatchMetadata(metadata);
                    }
                    this.pendingMetadata = null;
                    dispatched = true;
                } else {
                    dispatched = false;
                }
            } else {
                dispatched = false;
            }
            // Output ends only when input has ended and no item is still waiting.
            if (this.inputEnded) {
                metadata = this.pendingMetadata;
                if (metadata == null) {
                    this.outputEnded = true;
                }
            }
        } while (dispatched);
    }

    @Override
    public final int x(p0_2 format) {
        if (!((DecoderFactory) this.decoderFactory).isMetadataFormat(format)) {
            return f_2.b(0, 0, 0);
        } else {
            int support = format.I == 0 ? 4 : 2;
            return f_2.b(support, 0, 0);
        }
    }
    // Replaces entries that wrap other metadata with their decoded contents
    public final void flattenEntries(Metadata metadata, ArrayList outputList) {
        MetadataEntry[] entriesArray;
        entriesArray = metadata.entries;
        for (int i = 0; i < entriesArray.length; i++) {
            MetadataEntry entry = entriesArray[i];
            p0_2 format = entry.getFormat();
            CommonUtils decoderLocal;
            // An entry whose format is a metadata format is decoded and its contents are added in
            // its place, recursing for deeper nesting; other entries are kept as they are.
            if (format != null && ((DecoderFactory) decoderFactory).isMetadataFormat(format)) {
                decoderLocal = ((DecoderFactory) decoderFactory).createDecoder(format);
                byte[] wrappedMetadataBytes = entry.getWrappedMetadataBytes();
                // Throws a NullPointerException if a wrapping entry has no bytes.
                wrappedMetadataBytes.getClass();
                // Reuses the renderer's inputBuffer, overwriting the sample that t has just
                // decoded.
                inputBuffer.clear();
                inputBuffer.ensureCapacity(wrappedMetadataBytes.length);
                inputBuffer.data.put(wrappedMetadataBytes);
                inputBuffer.flip();
                Metadata decodedMetadata = decoderLocal.decode(inputBuffer);
                // When the decode returns null, the wrapping entry and its contents are both
                // dropped.
                if (decodedMetadata != null) {
                    flattenEntries(decodedMetadata, outputList);
                }
            } else {
                outputList.add(entry);
            }
        }
    }
}
