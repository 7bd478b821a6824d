/*
 * Wraps one clip as a VfxMode whose identity is the clip itself, since equals and hashCode both go
 * to the clip, so modes for equal clips match in equality checks and as map keys.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx;

import com.synerix.android.media.editorbase.base.MediaInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ClipVfxMode extends VfxMode {

    public final MediaInfo clip;

    public ClipVfxMode(MediaInfo clip) {
        this.clip = clip;
    }

    @Override
    public int hashCode() {
        return clip.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClipVfxMode)) {
            return false;
        }
        ClipVfxMode otherMode = (ClipVfxMode) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses the clip's own equals.
        if (!Intrinsics.areEqual(clip, otherMode.clip)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ClipVfxMode(clip=" + clip + ')';
    }
}
