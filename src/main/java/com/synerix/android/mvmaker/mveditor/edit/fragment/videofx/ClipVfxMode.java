package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx;

import com.synerix.android.media.editorbase.base.MediaInfo;

import com.google.common.collect.f0_2;

/**
 * Effect mode tied to one clip; two modes are equal when their clips are equal, and the hash
 * follows the clip's hash.
 */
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
        if (!f0_2.f(clip, otherMode.clip)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ClipVfxMode(clip=" + clip + ')';
    }
}
