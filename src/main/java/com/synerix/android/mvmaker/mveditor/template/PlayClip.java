/*
 * An immutable EditEvent that wraps one MediaInfo clip. equals and hashCode delegate to that clip,
 * so two events are equal when their clips are equal under MediaInfo's own equals.
 */
package com.synerix.android.mvmaker.mveditor.template;

import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.jvm.internal.Intrinsics;

public final class PlayClip extends EditEvent {
    public final MediaInfo clip;

    public PlayClip(MediaInfo mediaInfo) {
        // Refuses a null clip, so clip.hashCode() in hashCode always has an object to call.
        Intrinsics.checkNotNullParameter(mediaInfo, "clip");
        this.clip = mediaInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayClip)) {
            return false;
        }
        PlayClip other = (PlayClip) obj;
        // Equality depends entirely on MediaInfo.equals for the two clips.
        if (!Intrinsics.areEqual(this.clip, other.clip)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.clip.hashCode();
    }

    @Override
    public final String toString() {
        // The printed form begins with "Play(" rather than the class name.
        return "Play(clip=" + this.clip + ")";
    }
}
