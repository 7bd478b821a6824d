/*
 * PipAction carrying one MediaInfo, equal to another PipActivate when their MediaInfo objects are
 * equal, and printed as Activate(mediaInfo=...).
 */
package com.synerix.android.mvmaker.mveditor.edit.pip;

import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.jvm.internal.Intrinsics;

public final class PipActivate extends PipAction {
    public final MediaInfo mediaInfo;

    public PipActivate(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PipActivate)) return false;
        PipActivate that = (PipActivate) obj;
        if (!Intrinsics.areEqual(mediaInfo, that.mediaInfo)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike the null-safe equals, this dereferences mediaInfo, so hashing needs a non-null
        // item.
        return mediaInfo.hashCode();
    }

    public String toString() {
        return "Activate(mediaInfo=" + mediaInfo + ")";
    }
}
