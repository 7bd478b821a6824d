package com.synerix.android.mvmaker.mveditor.template;

import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * An immutable EditEvent that wraps one MediaInfo clip. equals and hashCode defer to that clip, so
 * two events match exactly when their clips are equal under MediaInfo.equals.
 */
public final class TrimAudio extends EditEvent {
    public final MediaInfo clip;

    public TrimAudio(MediaInfo mediaInfo) {
        this.clip = mediaInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrimAudio)) {
            return false;
        }
        TrimAudio other = (TrimAudio) obj;
        // Intrinsics.areEqual treats two null clips as equal and otherwise uses MediaInfo.equals.
        if (!Intrinsics.areEqual(this.clip, other.clip)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only the clip, which keeps it consistent with equals.
        return this.clip.hashCode();
    }

    @Override
    public final String toString() {
        return "TrimAudio(clip=" + this.clip + ")";
    }
}
