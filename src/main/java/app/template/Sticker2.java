/*
 * Holds one sticker in nine nullable fields, including a Boolean gif flag. It has value equality
 * through Intrinsics.areEqual, a multiplier-31 hash over the same fields in declaration order, and
 * a labelled toString.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;
import util.StringFormatter;

public final class Sticker2 {
    public final String id;
    public final String thumbnailUrl;
    public final String downloadUrl;
    public final Integer online;
    public final Integer sort;
    /**
     * gif is a boxed Boolean, so it has three states: null, true and false. equals treats null as
     * equal only to null, and hashCode maps null to 0.
     */
    public final Boolean gif;
    public final String updatedAt;
    public final String opId;
    public final String type;

    /**
     * Parameter order matches field declaration order. Nothing is defaulted, so unset values stay
     * null.
     */
    public Sticker2(String id, String thumbnailUrl, String downloadUrl, Integer online, Integer sort, Boolean gif,
            String updatedAt, String opId, String type) {
        this.id = id;
        this.thumbnailUrl = thumbnailUrl;
        this.downloadUrl = downloadUrl;
        this.online = online;
        this.sort = sort;
        this.gif = gif;
        this.updatedAt = updatedAt;
        this.opId = opId;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Sticker2)) {
            return false;
        }
        Sticker2 other = (Sticker2) obj;
        // Every field, including the boxed gif, is compared null-safely by Intrinsics.areEqual.
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.thumbnailUrl, other.thumbnailUrl) && Intrinsics.areEqual(this.downloadUrl, other.downloadUrl) && Intrinsics.areEqual(this.online, other.online) && Intrinsics.areEqual(this.sort, other.sort) && Intrinsics.areEqual(this.gif, other.gif) && Intrinsics.areEqual(this.updatedAt, other.updatedAt) && Intrinsics.areEqual(this.opId, other.opId) && Intrinsics.areEqual(this.type, other.type);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode is 1231 for true and 1237 for false. For example, with only gif set to
        // true, the result is 1231 after the gif step. The three remaining steps multiply it by 31
        // each, giving 36672721.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + (this.thumbnailUrl == null ? 0 : this.thumbnailUrl.hashCode());
        result = result * 31 + (this.downloadUrl == null ? 0 : this.downloadUrl.hashCode());
        result = result * 31 + (this.online == null ? 0 : this.online.hashCode());
        result = result * 31 + (this.sort == null ? 0 : this.sort.hashCode());
        result = result * 31 + (this.gif == null ? 0 : this.gif.hashCode());
        result = result * 31 + (this.updatedAt == null ? 0 : this.updatedAt.hashCode());
        result = result * 31 + (this.opId == null ? 0 : this.opId.hashCode());
        return result * 31 + (this.type == null ? 0 : this.type.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Sticker(id=");
        sb.append(this.id);
        sb.append(", thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(", downloadUrl=");
        sb.append(this.downloadUrl);
        sb.append(", online=");
        sb.append(this.online);
        sb.append(", sort=");
        sb.append(this.sort);
        sb.append(", gif=");
        sb.append(this.gif);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", opId=");
        sb.append(this.opId);
        sb.append(", type=");
        // type and the closing parenthesis go through StringFormatter.finish, whose result is
        // returned.
        return StringFormatter.finish(sb, this.type, ")");
    }
}
