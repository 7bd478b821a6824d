/*
 * PipAction carrying one MediaInfo, equal to another PipConfirm when their MediaInfo objects are
 * equal, and printed as Confirm(mediaInfo=...).
 */
package com.synerix.android.mvmaker.mveditor.edit.pip;

import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.jvm.internal.Intrinsics;

public final class PipConfirm extends PipAction {
    public final MediaInfo mediaInfo;

    public PipConfirm(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PipConfirm)) return false;
        PipConfirm that = (PipConfirm) obj;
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
        return "Confirm(mediaInfo=" + mediaInfo + ")";
    }
}
