/*
 * A decoder input buffer with an extra presentationTimeUs, which MetadataRenderer sets from its
 * subsampleOffsetUs before each decode.
 */
package app.metadata;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class MetadataInputBuffer extends DecoderInputBuffer {
    public long presentationTimeUs;

    public MetadataInputBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
