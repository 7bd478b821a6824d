/*
 * Describes a chosen effect, as BoardCallback.onSuccess hands it on to onResult. Every field is
 * final except cartoonIntensity, which FragmentBoardCallback sets after construction for built-in
 * effects. The constructor takes a bit mask that swaps chosen arguments for defaults before the
 * null checks. equals and toString cover all ten fields, intensity included.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

public final class VFxResultParam {
    public final String fxID;

    public final String fxDirPath;

    public final String fxName;

    public final String fxType;

    public final boolean isVipResource;

    public final int vipCountryCode;

    public final String opId;

    public final boolean isBuildInFx;

    public float cartoonIntensity;

    public final String socialMedia;

    // bits of mask select which arguments fall back to their defaults
    public VFxResultParam(String fxID, String fxDirPath, String fxName, String fxType, boolean isVipResource, int vipCountryCode, String opId, boolean isBuildInFx, String socialMedia, int mask) {
        // Bit 64 resets opId to "", bit 128 sets isBuildInFx to false, and bit 512 resets
        // socialMedia to "". No other bit is read. For example, mask 192 (64|128) replaces opId
        // and isBuildInFx but keeps socialMedia as passed.
        opId = (mask & 64) != 0 ? "" : opId;
        isBuildInFx = (mask & 128) != 0 ? false : isBuildInFx;
        socialMedia = (mask & 512) != 0 ? "" : socialMedia;
        // The checks run after the mask step, so a null opId or socialMedia passes when its bit is
        // set. fxID, fxName and fxType are not checked and may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fxDirPath, "fxDirPath");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(opId, "opId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socialMedia, "socialMedia");
        this.fxID = fxID;
        this.fxDirPath = fxDirPath;
        this.fxName = fxName;
        this.fxType = fxType;
        this.isVipResource = isVipResource;
        this.vipCountryCode = vipCountryCode;
        this.opId = opId;
        this.isBuildInFx = isBuildInFx;
        // Intensity starts at 0 for every new instance. Only a later write gives it another value.
        this.cartoonIntensity = 0.0f;
        this.socialMedia = socialMedia;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VFxResultParam)) {
            return false;
        }
        VFxResultParam other = (VFxResultParam) obj;
        // Float.compare is used for intensity, so NaN equals NaN while 0.0 and -0.0 differ, the
        // same as Float.equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fxID, other.fxID) ||
                !kotlin.jvm.internal.Intrinsics.areEqual(this.fxDirPath, other.fxDirPath) ||
                !kotlin.jvm.internal.Intrinsics.areEqual(this.fxName, other.fxName) ||
                !kotlin.jvm.internal.Intrinsics.areEqual(this.fxType, other.fxType) ||
                this.isVipResource != other.isVipResource ||
                this.vipCountryCode != other.vipCountryCode ||
                !kotlin.jvm.internal.Intrinsics.areEqual(this.opId, other.opId) ||
                this.isBuildInFx != other.isBuildInFx ||
                Float.compare(this.cartoonIntensity, other.cartoonIntensity) != 0 ||
                !kotlin.jvm.internal.Intrinsics.areEqual(this.socialMedia, other.socialMedia)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every field is passed into this chain, cartoonIntensity included. Changing the intensity
        // therefore means equals no longer matches earlier copies.
        return this.socialMedia.hashCode() +
                com.mbridge.msdk.dycreator.baseview.a_2.b(this.cartoonIntensity,
                        coil.fetch.d_2.a(this.isBuildInFx,
                                com.mbridge.msdk.dycreator.baseview.a_2.d(this.opId,
                                        com.mbridge.msdk.dycreator.baseview.a_2.c(this.vipCountryCode,
                                                coil.fetch.d_2.a(this.isVipResource,
                                                        com.mbridge.msdk.dycreator.baseview.a_2.d(this.fxType,
                                                                com.mbridge.msdk.dycreator.baseview.a_2.d(this.fxName,
                                                                        com.mbridge.msdk.dycreator.baseview.a_2.d(this.fxDirPath,
                                                                                this.fxID.hashCode() * 31, 31),
                                                                        31),
                                                                31),
                                                        31),
                                                31),
                                        31),
                                31),
                        31);
    }

    @Override
    public final String toString() {
        // Prints all ten fields in declaration order. Null strings appear as "null" through string
        // concatenation.
        return "VFxResultParam(fxID=" + this.fxID + ", fxDirPath=" + this.fxDirPath + ", fxName=" + this.fxName + ", fxType=" + this.fxType + ", isVipResource=" + this.isVipResource + ", vipCountryCode=" + this.vipCountryCode + ", opId=" + this.opId + ", isBuildInFx=" + this.isBuildInFx + ", cartoonIntensity=" + this.cartoonIntensity + ", socialMedia=" + this.socialMedia + ')';
    }
}
