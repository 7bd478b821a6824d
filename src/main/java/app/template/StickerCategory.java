/*
 * Holds one sticker category in eight nullable fields, with value equality, a multiplier-31 hash
 * and a labelled toString, all in field declaration order. A two-argument constructor builds a
 * category from id and name alone, with zeros and empty strings elsewhere.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;
import util.StringFormatter;

public final class StickerCategory {
    public final String id;
    public final String coverUrl;
    public final String name;
    /**
     * vipState, online and sort are boxed Integers, and the full constructor takes them first.
     */
    public final Integer vipState;
    public final String updatedAt;
    public final Integer online;
    public final Integer sort;
    public final String opId;

    /**
     * Parameter order is vipState, online, sort, then the strings id, coverUrl, name, updatedAt
     * and opId. This differs from the field order that equals, hashCode and toString use, so the
     * four adjacent String parameters must not be swapped by accident.
     */
    public StickerCategory(Integer vipState, Integer online, Integer sort, String id, String coverUrl, String name,
            String updatedAt, String opId) {
        this.id = id;
        this.coverUrl = coverUrl;
        this.name = name;
        this.vipState = vipState;
        this.updatedAt = updatedAt;
        this.online = online;
        this.sort = sort;
        this.opId = opId;
    }

    public StickerCategory(String id, String name) {
        // Example: new StickerCategory("7", "Cute") gives vipState, online and sort 0, and
        // coverUrl, updatedAt and opId "". Two such calls with equal id and name therefore compare
        // equal.
        this(0, 0, 0, id, "", name, "", "");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerCategory)) {
            return false;
        }
        StickerCategory other = (StickerCategory) obj;
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.coverUrl, other.coverUrl) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.vipState, other.vipState) && Intrinsics.areEqual(this.updatedAt, other.updatedAt) && Intrinsics.areEqual(this.online, other.online) && Intrinsics.areEqual(this.sort, other.sort) && Intrinsics.areEqual(this.opId, other.opId);
    }

    @Override
    public final int hashCode() {
        // The hash runs in field declaration order (id, coverUrl, name, ...), not constructor
        // order, and null fields add 0.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + (this.coverUrl == null ? 0 : this.coverUrl.hashCode());
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.vipState == null ? 0 : this.vipState.hashCode());
        result = result * 31 + (this.updatedAt == null ? 0 : this.updatedAt.hashCode());
        result = result * 31 + (this.online == null ? 0 : this.online.hashCode());
        result = result * 31 + (this.sort == null ? 0 : this.sort.hashCode());
        return result * 31 + (this.opId == null ? 0 : this.opId.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StickerCategory(id=");
        sb.append(this.id);
        sb.append(", coverUrl=");
        sb.append(this.coverUrl);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", vipState=");
        sb.append(this.vipState);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", online=");
        sb.append(this.online);
        sb.append(", sort=");
        sb.append(this.sort);
        sb.append(", opId=");
        // opId and the closing parenthesis go through StringFormatter.finish, whose result is
        // returned.
        return StringFormatter.finish(sb, this.opId, ")");
    }
}
