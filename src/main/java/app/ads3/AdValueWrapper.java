/*
 * Immutable holder for one paid-ad event: a float amount plus currency, precision type, network
 * name and unit id, with the platform fixed to a single literal. Equality, hashing and the text
 * form all cover all six fields.
 */
package app.ads3;

import kotlin.jvm.internal.Intrinsics;

public final class AdValueWrapper {
    public final float adValue;
    /**
     * Same literal in every instance, so it never makes two instances unequal, but it still feeds
     * hashCode and toString.
     */
    public final String adPlatform = "admob";
    public final String currency;
    public final String preciseType;
    public final String adNetwork;
    public final String adUnitId;

    /**
     * Arguments are stored without conversion: the number passed as valueMicros becomes adValue as
     * is.
     */
    public AdValueWrapper(float valueMicros, String currencyCode, String precisionType, String advertiserName, String adUnitId) {
        this.adValue = valueMicros;
        this.currency = currencyCode;
        this.preciseType = precisionType;
        this.adNetwork = advertiserName;
        this.adUnitId = adUnitId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdValueWrapper)) {
            return false;
        }
        AdValueWrapper adValueWrapper = (AdValueWrapper) obj;
        if (!Intrinsics.areEqual(this.adPlatform, adValueWrapper.adPlatform)) {
            return false;
        }
        // Float.compare is used rather than ==, so two NaN amounts count as equal while 0.0f and
        // -0.0f count as different.
        if (Float.compare(this.adValue, adValueWrapper.adValue) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, adValueWrapper.currency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preciseType, adValueWrapper.preciseType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adNetwork, adValueWrapper.adNetwork)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adUnitId, adValueWrapper.adUnitId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only adNetwork is null-checked here and adds 0 when null; adUnitId has hashCode called
        // on it directly, so hashing needs a non-null unit id.
        int d = com.mbridge.msdk.dycreator.baseview.a_2.d(this.preciseType, com.mbridge.msdk.dycreator.baseview.a_2.d(this.currency, com.mbridge.msdk.dycreator.baseview.a_2.b(this.adValue, this.adPlatform.hashCode() * 31, 31), 31), 31);
        String str = this.adNetwork;
        return this.adUnitId.hashCode() + ((d + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AdValueWrapper(adPlatform=");
        sb.append(this.adPlatform);
        sb.append(", adValue=");
        sb.append(this.adValue);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", preciseType=");
        sb.append(this.preciseType);
        sb.append(", adNetwork=");
        sb.append(this.adNetwork);
        sb.append(", adUnitId=");
        return com.mbridge.msdk.dycreator.baseview.a_2.o(sb, this.adUnitId, ')');
    }
}
