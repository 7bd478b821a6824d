/*
 * An EditEvent that names the clip to crop; two instances are equal exactly when their clips are
 * equal.
 */
package com.synerix.android.mvmaker.mveditor.template;

import com.synerix.android.media.editorbase.base.MediaInfo;

public final class CropOperation extends EditEvent {
    public final MediaInfo clip;

    public CropOperation(MediaInfo clip) {
        this.clip = clip;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CropOperation)) return false;
        CropOperation that = (CropOperation) other;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.clip, that.clip)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Derived from clip alone, which keeps it consistent with equals.
        return this.clip.hashCode();
    }

    @Override
    public final String toString() {
        return "Crop(clip=" + this.clip + ")";
    }
}
