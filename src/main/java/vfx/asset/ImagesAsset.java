/*
 * Value type pairing an aspect ratio with a list of frames; equality and hashing cover both
 * fields.
 */
package vfx.asset;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImagesAsset {
    public final float ratio;
    public final List frameList;

    public ImagesAsset(float ratio, List list) {
        this.ratio = ratio;
        this.frameList = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImagesAsset)) {
            return false;
        }
        ImagesAsset imagesAsset = (ImagesAsset) obj;
        // Float.compare counts NaN equal to NaN and 0.0 different from -0.0, unlike ==.
        if (Float.compare(this.ratio, imagesAsset.ratio) != 0) {
            return false;
        }
        // Intrinsics.areEqual accepts nulls, so two null lists count as equal.
        return Intrinsics.areEqual(this.frameList, imagesAsset.frameList);
    }

    public int hashCode() {
        // Ratio bits times 31 plus the list's hash, a null list adding 0.
        int floatToIntBits = Float.floatToIntBits(this.ratio) * 31;
        List list = this.frameList;
        return floatToIntBits + (list == null ? 0 : list.hashCode());
    }

    public String toString() {
        return "ImagesAsset(ratio=" + this.ratio + ", frameList=" + this.frameList + ")";
    }

    /**
     * Defaults the ratio to 1.0 when only frames are given.
     */
    public ImagesAsset(List list) {
        this(1.0f, list);
    }
}
