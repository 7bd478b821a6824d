/*
 * Value type that wraps one MediaInfo as an AbstractVideoFragment subtype. Equality, hash and text
 * form all come only from that media object.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.jvm.internal.Intrinsics;

public final class AiStyleListView extends AbstractVideoFragment {

    public final MediaInfo mediaInfo;

    public AiStyleListView(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiStyleListView)) {
            return false;
        }
        AiStyleListView aiStyleListView = (AiStyleListView) obj;
        // Intrinsics.areEqual treats two null mediaInfo values as equal, so two instances built
        // with null compare equal.
        if (!Intrinsics.areEqual(this.mediaInfo, aiStyleListView.mediaInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        MediaInfo mediaInfo = this.mediaInfo;
        // Null media hashes to 0, which keeps hashCode consistent with equals for the null case.
        return mediaInfo == null ? 0 : mediaInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "MaterialDownloadError(mediaInfo=" + this.mediaInfo + ")";
    }
}
