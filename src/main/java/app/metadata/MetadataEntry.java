package app.metadata;

import android.os.Parcelable;

import com.google.android.exoplayer2.e1_2;
import com.google.android.exoplayer2.p0_2;

/**
 * The defaults mean an entry wraps no data, so MetadataRenderer keeps such entries unchanged.
 */
public interface MetadataEntry extends Parcelable {
    default byte[] getWrappedMetadataBytes() {
        return null;
    }
    default p0_2 getFormat() {
        return null;
    }
    default void populateMediaMetadata(e1_2 builder) {
    }

}
