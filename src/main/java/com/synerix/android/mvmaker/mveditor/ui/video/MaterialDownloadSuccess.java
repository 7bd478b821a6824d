package com.synerix.android.mvmaker.mveditor.ui.video;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.google.common.collect.f0_2;

public final class MaterialDownloadSuccess extends AbstractVideoFragment {

    public final MediaInfo mediaInfo;

    public MaterialDownloadSuccess(MediaInfo mediaInfo) {
        f0_2.m(mediaInfo, "mediaInfo");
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
        if (!f0_2.f(this.mediaInfo, materialDownloadSuccess.mediaInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode calls mediaInfo directly, so a null mediaInfo would throw here. Equality and
        // hash follow mediaInfo alone.
        return this.mediaInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "MaterialDownloadSuccess(mediaInfo=" + this.mediaInfo + ")";
    }
}
