package com.synerix.android.mvmaker.mveditor.template;

import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * An immutable EditEvent that wraps one MediaInfo clip. equals and hashCode rely solely on that
 * clip, so two events are equal when MediaInfo.equals says their clips are.
 */
public final class TrimVideo extends EditEvent {
    public final MediaInfo clip;

    public TrimVideo(MediaInfo mediaInfo) {
        this.clip = mediaInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrimVideo)) {
            return false;
        }
        TrimVideo other = (TrimVideo) obj;
        // Intrinsics.areEqual counts two null clips as equal and otherwise calls MediaInfo.equals.
        if (!Intrinsics.areEqual(this.clip, other.clip)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only the clip, which matches equals.
        return this.clip.hashCode();
    }

    @Override
    public final String toString() {
        return "TrimVideo(clip=" + this.clip + ")";
    }
}
