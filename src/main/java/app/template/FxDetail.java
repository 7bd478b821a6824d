/*
 * Holds one downloadable item's metadata and gives it value semantics: equals, hashCode and
 * toString all walk the same seventeen fields in declaration order. Instances come from three
 * places: the full constructor, the mask constructor that swaps chosen arguments for empty
 * strings, zeros or false, and withSort, which builds a fresh object instead of changing this one.
 * Every field is final except isLiked. Because isLiked takes part in equals and is fed into the
 * hash, changing it alters which instances this one equals.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;
import coil.fetch.d_2;
import util.StringFormatter;

public final class FxDetail {
    public final String id;
    public final String displayName;
    public final String coverUrl;
    public final Integer coverRes;
    public final String downloadUrl;
    public final Integer sort;
    public final Integer online;
    public final Integer versionCode;
    public final Integer payCode;
    public final Integer payCountryGroup;
    public final String langCode;
    public final String type;
    public final String updatedAt;
    public final boolean isBuildIn;
    /**
     * isLiked is the only non-final field, so it is the one piece of state callers can change
     * after construction.
     */
    public boolean isLiked;
    public final String originType;
    public final String socialMedia;

    public FxDetail(String id, String displayName, String coverUrl, Integer coverRes, String downloadUrl,
            Integer sort, Integer online, Integer versionCode, Integer payCode, Integer payCountryGroup, String langCode,
            String type, String updatedAt, boolean isBuildIn, boolean isLiked, String originType, String socialMedia) {
        // Arguments are stored as given with no checks, so any String or boxed Integer may be
        // null; equals, hashCode and toString all accept nulls.
        this.id = id;
        this.displayName = displayName;
        this.coverUrl = coverUrl;
        this.coverRes = coverRes;
        this.downloadUrl = downloadUrl;
        this.sort = sort;
        this.online = online;
        this.versionCode = versionCode;
        this.payCode = payCode;
        this.payCountryGroup = payCountryGroup;
        this.langCode = langCode;
        this.type = type;
        this.updatedAt = updatedAt;
        this.isBuildIn = isBuildIn;
        this.isLiked = isLiked;
        this.originType = originType;
        this.socialMedia = socialMedia;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public FxDetail(String id, String displayName, String coverUrl, Integer coverRes, String downloadUrl, Integer sort, Integer online, Integer versionCode, Integer payCode,
            Integer payCountryGroup, String langCode, String type, String updatedAt, boolean isBuildIn, String socialMedia, int defaultsMask) {
        // Example: mask 3 (bits 1 and 2) turns id and displayName into "" and passes every other
        // argument through, while mask 8 replaces coverRes with 0. isLiked is false whatever the
        // mask. originType has no argument and becomes "" when bit 32768 is set and null
        // otherwise. socialMedia is governed by bit 65536.
        this((defaultsMask & 1) != 0 ? "" : id, (defaultsMask & 2) != 0 ? "" : displayName, (defaultsMask & 4) != 0 ? "" : coverUrl, (defaultsMask & 8) != 0 ? Integer.valueOf(0) : coverRes, (defaultsMask & 16) != 0 ? "" : downloadUrl, (defaultsMask & 32) != 0 ? Integer.valueOf(0) : sort, (defaultsMask & 64) != 0 ? Integer.valueOf(0) : online, (defaultsMask & 128) != 0 ? Integer.valueOf(0) : versionCode, (defaultsMask & 256) != 0 ? Integer.valueOf(0) : payCode, (defaultsMask & 512) != 0 ? Integer.valueOf(0) : payCountryGroup, (defaultsMask & 1024) != 0 ? "" : langCode, (defaultsMask & 2048) != 0 ? "" : type, (defaultsMask & 4096) != 0 ? "" : updatedAt, (defaultsMask & 8192) != 0 ? false : isBuildIn, false, (32768 & defaultsMask) != 0 ? "" : null, (defaultsMask & 65536) != 0 ? "" : socialMedia);
    }

    /**
     * Returns a new instance rather than mutating this one, since sort is final. The int argument
     * is boxed into the Integer sort slot, and this object's own values are passed for most other
     * fields.
     */
    public final FxDetail withSort(int sort) {
        return new FxDetail(id, displayName, coverUrl, coverRes, downloadUrl, sort, online, versionCode, payCode, payCountryGroup, langCode, type, updatedAt, isBuildIn, true, type, socialMedia);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true before any field is compared.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false. Because the class is final, no
        // subclass can make the comparison asymmetric.
        if (!(obj instanceof FxDetail)) {
            return false;
        }
        FxDetail other = (FxDetail) obj;
        // isBuildIn and isLiked compare as primitives. Every other field goes through Intrinsics.areEqual.
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.displayName, other.displayName) && Intrinsics.areEqual(this.coverUrl, other.coverUrl) && Intrinsics.areEqual(this.coverRes, other.coverRes) && Intrinsics.areEqual(this.downloadUrl, other.downloadUrl) && Intrinsics.areEqual(this.sort, other.sort) && Intrinsics.areEqual(this.online, other.online) && Intrinsics.areEqual(this.versionCode, other.versionCode) && Intrinsics.areEqual(this.payCode, other.payCode) && Intrinsics.areEqual(this.payCountryGroup, other.payCountryGroup) && Intrinsics.areEqual(this.langCode, other.langCode) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.updatedAt, other.updatedAt) && this.isBuildIn == other.isBuildIn && this.isLiked == other.isLiked && Intrinsics.areEqual(this.originType, other.originType) && Intrinsics.areEqual(this.socialMedia, other.socialMedia);
    }

    @Override
    public final int hashCode() {
        // Each nullable field adds 0 when null and its own hashCode otherwise, folded in with
        // multiplier 31 in declaration order. int overflow wraps silently. The two booleans are
        // folded through d_2.a. For example, if every field before isBuildIn is null, the result
        // entering that step is 0.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + (this.displayName == null ? 0 : this.displayName.hashCode());
        result = result * 31 + (this.coverUrl == null ? 0 : this.coverUrl.hashCode());
        result = result * 31 + (this.coverRes == null ? 0 : this.coverRes.hashCode());
        result = result * 31 + (this.downloadUrl == null ? 0 : this.downloadUrl.hashCode());
        result = result * 31 + (this.sort == null ? 0 : this.sort.hashCode());
        result = result * 31 + (this.online == null ? 0 : this.online.hashCode());
        result = result * 31 + (this.versionCode == null ? 0 : this.versionCode.hashCode());
        result = result * 31 + (this.payCode == null ? 0 : this.payCode.hashCode());
        result = result * 31 + (this.payCountryGroup == null ? 0 : this.payCountryGroup.hashCode());
        result = result * 31 + (this.langCode == null ? 0 : this.langCode.hashCode());
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        result = result * 31 + (this.updatedAt == null ? 0 : this.updatedAt.hashCode());
        result = d_2.a(this.isBuildIn, result * 31, 31);
        result = d_2.a(this.isLiked, result, 31);
        result += this.originType == null ? 0 : this.originType.hashCode();
        return result * 31 + (this.socialMedia == null ? 0 : this.socialMedia.hashCode());
    }

    @Override
    public final String toString() {
        // isLiked is read once into a local before the builder starts, so the printed value is the
        // one seen at that moment.
        boolean liked = this.isLiked;
        StringBuilder sb = new StringBuilder("FxDetail(id=");
        sb.append(this.id);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", coverUrl=");
        sb.append(this.coverUrl);
        sb.append(", coverRes=");
        sb.append(this.coverRes);
        sb.append(", downloadUrl=");
        sb.append(this.downloadUrl);
        sb.append(", sort=");
        sb.append(this.sort);
        sb.append(", online=");
        sb.append(this.online);
        sb.append(", versionCode=");
        sb.append(this.versionCode);
        sb.append(", payCode=");
        sb.append(this.payCode);
        sb.append(", payCountryGroup=");
        sb.append(this.payCountryGroup);
        sb.append(", langCode=");
        sb.append(this.langCode);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", isBuildIn=");
        sb.append(this.isBuildIn);
        sb.append(", isLiked=");
        sb.append(liked);
        sb.append(", originType=");
        sb.append(this.originType);
        sb.append(", socialMedia=");
        // The last field and the closing parenthesis are passed to StringFormatter.finish, whose
        // result is returned.
        return StringFormatter.finish(sb, this.socialMedia, ")");
    }
}
