/*
 * Immutable value record for one house ad entry: three text fields, two int resource ids, a
 * package id, an action URL and a stat string, all set once in the constructor. equals, hashCode
 * and toString each cover all seven fields in declaration order, so two beans built from the same
 * arguments are equal and hash alike.
 */
package com.synerix.android.mvmaker.mveditor.house;

import kotlin.jvm.internal.Intrinsics;

public final class HouseAdBean {

    public final String adName;
    public final int iconRes;
    public final int bannerRes;
    public final String adBody;
    public final String adPackageId;
    public final String adActionUrl;
    public final String statValue;

    /**
     * Stores each argument as given, with no checks.
     */
    public HouseAdBean(String adName, int iconRes, int bannerRes, String adBody, String adPackageId, String adActionUrl, String statValue) {
        this.adName = adName;
        this.iconRes = iconRes;
        this.bannerRes = bannerRes;
        this.adBody = adBody;
        this.adPackageId = adPackageId;
        this.adActionUrl = adActionUrl;
        this.statValue = statValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HouseAdBean)) {
            return false;
        }
        HouseAdBean other = (HouseAdBean) obj;
        // String fields go through Intrinsics.areEqual and the two resource ints are compared directly. Keep
        // this field list in step with hashCode.
        return Intrinsics.areEqual(this.adName, other.adName) && this.iconRes == other.iconRes && this.bannerRes == other.bannerRes && Intrinsics.areEqual(this.adBody, other.adBody) && Intrinsics.areEqual(this.adPackageId, other.adPackageId) && Intrinsics.areEqual(this.adActionUrl, other.adActionUrl) && Intrinsics.areEqual(this.statValue, other.statValue);
    }

    @Override
    public final int hashCode() {
        // Starts from adName's hash times 31, then folds in iconRes, bannerRes, adBody,
        // adPackageId and adActionUrl through nested helper calls that each take 31, and adds
        // statValue's hash last without a further multiply. Changing a field or its position here
        // changes every hash.
        return this.statValue.hashCode() + com.mbridge.msdk.dycreator.baseview.a_2.d(this.adActionUrl, com.mbridge.msdk.dycreator.baseview.a_2.d(this.adPackageId, com.mbridge.msdk.dycreator.baseview.a_2.d(this.adBody, com.mbridge.msdk.dycreator.baseview.a_2.c(this.bannerRes, com.mbridge.msdk.dycreator.baseview.a_2.c(this.iconRes, this.adName.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Prints in data-class form, e.g. HouseAdBean(adName=X, iconRes=5, bannerRes=7,
        // adBody=..., adPackageId=..., adActionUrl=..., statValue=...).
        StringBuilder sb = new StringBuilder("HouseAdBean(adName=");
        sb.append(this.adName);
        sb.append(", iconRes=");
        sb.append(this.iconRes);
        sb.append(", bannerRes=");
        sb.append(this.bannerRes);
        sb.append(", adBody=");
        sb.append(this.adBody);
        sb.append(", adPackageId=");
        sb.append(this.adPackageId);
        sb.append(", adActionUrl=");
        sb.append(this.adActionUrl);
        sb.append(", statValue=");
        sb.append(this.statValue);
        sb.append(")");
        return sb.toString();
    }
}
