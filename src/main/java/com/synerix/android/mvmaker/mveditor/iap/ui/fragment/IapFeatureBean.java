/*
 * Immutable value describing one entry of a feature list: a view type, an image resource, a ratio
 * string and a feature text. The last three can be reset by a bit mask at construction. Equality,
 * hashing and the string form all cover all four fields, so two beans built from the same values
 * are interchangeable as map keys or in list diffing.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment;

import kotlin.jvm.internal.Intrinsics;

public final class IapFeatureBean {
    public final int viewType;
    public final int imgRes;
    public final String ratio;
    public final String featureText;

    // The mask marks which of imgRes, ratio and featureText fall back to their defaults.
    public IapFeatureBean(int viewType, int imgRes, String ratio, String featureText, int defaultsMask) {
        // Bit 2 zeroes imgRes, bit 4 nulls ratio and bit 8 nulls featureText, whatever was passed.
        // For example, mask 12 keeps imgRes and clears both strings. Bit 1 is not checked, so
        // viewType is always kept.
        if ((defaultsMask & 2) != 0) {
            imgRes = 0;
        }
        if ((defaultsMask & 4) != 0) {
            ratio = null;
        }
        if ((defaultsMask & 8) != 0) {
            featureText = null;
        }
        this.viewType = viewType;
        this.imgRes = imgRes;
        this.ratio = ratio;
        this.featureText = featureText;
    }

    @Override
    public final boolean equals(Object object) {
        // Fields are compared cheapest first. Intrinsics.areEqual treats two null strings as equal
        // and a null and a non-null string as different.
        if (this == object) {
            return true;
        }
        if (!(object instanceof IapFeatureBean)) {
            return false;
        }
        IapFeatureBean other = (IapFeatureBean) object;
        if (this.viewType != other.viewType) {
            return false;
        }
        if (this.imgRes != other.imgRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ratio, other.ratio)) {
            return false;
        }
        return Intrinsics.areEqual(this.featureText, other.featureText);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiply-by-31 scheme, and a null string counts as 0.
        // For example, viewType 1, imgRes 0 and both strings null gives ((1*31+0)*31+0)*31+0 =
        // 29791.
        int result = Integer.hashCode(this.viewType);
        int imgResHash = Integer.hashCode(this.imgRes);
        int featureTextHash = 0;
        result = (result * 31 + imgResHash) * 31;
        String ratio = this.ratio;
        result = (result + (ratio == null ? 0 : ratio.hashCode())) * 31;
        String featureText = this.featureText;
        if (featureText != null) {
            featureTextHash = featureText.hashCode();
        }
        return result + featureTextHash;
    }

    @Override
    public final String toString() {
        // Produces text such as IapFeatureBean(viewType=1, imgRes=0, ratio=null,
        // featureText=null).
        StringBuilder stringBuilder = new StringBuilder("IapFeatureBean(viewType=");
        stringBuilder.append(this.viewType);
        stringBuilder.append(", imgRes=");
        stringBuilder.append(this.imgRes);
        stringBuilder.append(", ratio=");
        stringBuilder.append(this.ratio);
        stringBuilder.append(", featureText=");
        stringBuilder.append(this.featureText);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
