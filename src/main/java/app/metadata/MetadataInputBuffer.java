package app.metadata;

import decoder.InputBuffer;

public final class MetadataInputBuffer extends InputBuffer {
    /**
     * MetadataRenderer sets this from the latest format before each decode.
     */
    public long presentationTimeUs;

    public MetadataInputBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
