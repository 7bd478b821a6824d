/*
 * Value type that carries the list of media that failed to download, as an AbstractVideoFragment
 * subtype.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MaterialDownloadFinish extends AbstractVideoFragment {

    public final List errorMediaList;

    public MaterialDownloadFinish(List errorMediaList) {
        // A null list throws here, which lets hashCode call the list directly without a null
        // branch.
        Intrinsics.checkNotNullParameter(errorMediaList, "errorMediaList");
        this.errorMediaList = errorMediaList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MaterialDownloadFinish)) {
            return false;
        }
        MaterialDownloadFinish materialDownloadFinish = (MaterialDownloadFinish) obj;
        // Equality goes by list contents. Two instances holding distinct lists with the same
        // elements in the same order are equal.
        if (!Intrinsics.areEqual(this.errorMediaList, materialDownloadFinish.errorMediaList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.errorMediaList.hashCode();
    }

    @Override
    public final String toString() {
        return "MaterialDownloadFinish(errorMediaList=" + this.errorMediaList + ")";
    }
}
