/*
 * State for a selected video clip. It holds a clip that is checked to be non-null at construction,
 * and a popup-animation flag that this constructor always sets to true. Equality requires both
 * fields to match.
 */
package com.synerix.android.mvmaker.mveditor.edit;

import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.jvm.internal.Intrinsics;

public final class SelectVideoClipState extends EditState {
    public final boolean animatePopupMenu;
    public final MediaInfo videoClip;

    public SelectVideoClipState(MediaInfo mediaInfo) {
        Intrinsics.checkNotNullParameter(mediaInfo, "videoClip");
        this.videoClip = mediaInfo;
        this.animatePopupMenu = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectVideoClipState)) {
            return false;
        }
        SelectVideoClipState selectVideoClipState = (SelectVideoClipState) obj;
        if (!Intrinsics.areEqual(this.videoClip, selectVideoClipState.videoClip) || this.animatePopupMenu != selectVideoClipState.animatePopupMenu) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the clip hash with the flag hash. For example, a clip hash of 2 with the flag true
        // gives 2*31 + Boolean.hashCode(true) = 62 + 1231 = 1293.
        return Boolean.hashCode(this.animatePopupMenu) + (this.videoClip.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SelectVideoClip(videoClip=" + this.videoClip + ", animatePopupMenu=" + this.animatePopupMenu + ')';
    }
}
