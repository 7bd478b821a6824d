/*
 * A parcelable metadata item. By default its wrapped bytes and format are null and the
 * media-metadata hook does nothing. MetadataRenderer decodes an entry as nested metadata only when
 * the entry's format is a metadata format.
 */
package app.metadata;

import android.os.Parcelable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;

public interface MetadataEntry extends Parcelable {
    default byte[] getWrappedMetadataBytes() {
        return null;
    }
    default Format getFormat() {
        return null;
    }
    default void populateMediaMetadata(MediaMetadata.Builder builder) {
    }

}
