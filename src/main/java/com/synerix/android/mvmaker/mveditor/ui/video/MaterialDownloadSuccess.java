/*
 * Value type that carries one successfully downloaded MediaInfo, as an AbstractVideoFragment
 * subtype.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.jvm.internal.Intrinsics;

public final class MaterialDownloadSuccess extends AbstractVideoFragment {

    public final MediaInfo mediaInfo;

    public MaterialDownloadSuccess(MediaInfo mediaInfo) {
        // Null media throws here, which lets hashCode call mediaInfo.hashCode without a null
        // branch.
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        this.mediaInfo = mediaInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MaterialDownloadSuccess)) {
            return false;
        }
        MaterialDownloadSuccess materialDownloadSuccess = (MaterialDownloadSuccess) obj;
        // Instances are equal when their media objects are equal by MediaInfo.equals, not only
        // when they are the same object.
        if (!Intrinsics.areEqual(this.mediaInfo, materialDownloadSuccess.mediaInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.mediaInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "MaterialDownloadSuccess(mediaInfo=" + this.mediaInfo + ")";
    }
}
