/*
 * Holds one sound category in seven nullable fields, including a default sub-cover url. It has
 * value equality through Intrinsics.areEqual, a multiplier-31 hash over the same fields in
 * declaration order, and a labelled toString.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;
import util.StringFormatter;

public final class SoundsCategory {
    public final String id;
    public final String name;
    public final String coverUrl;
    public final Integer sort;
    public final String updatedAt;
    public final Integer online;
    public final String subcoverDefaultUrl;

    /**
     * Parameter order matches field declaration order, and values, including nulls, are stored
     * unchanged.
     */
    public SoundsCategory(String id, String name, String coverUrl, Integer sort, String updatedAt, Integer online,
            String subcoverDefaultUrl) {
        this.id = id;
        this.name = name;
        this.coverUrl = coverUrl;
        this.sort = sort;
        this.updatedAt = updatedAt;
        this.online = online;
        this.subcoverDefaultUrl = subcoverDefaultUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of other types fail this check and compare unequal.
        if (!(obj instanceof SoundsCategory)) {
            return false;
        }
        SoundsCategory other = (SoundsCategory) obj;
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.coverUrl, other.coverUrl) && Intrinsics.areEqual(this.sort, other.sort) && Intrinsics.areEqual(this.updatedAt, other.updatedAt) && Intrinsics.areEqual(this.online, other.online) && Intrinsics.areEqual(this.subcoverDefaultUrl, other.subcoverDefaultUrl);
    }

    @Override
    public final int hashCode() {
        // Example: with only sort set, to 2, and everything else null, the hash is 2 at the sort
        // step. Three more multiplications by 31 then give 59582.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.coverUrl == null ? 0 : this.coverUrl.hashCode());
        result = result * 31 + (this.sort == null ? 0 : this.sort.hashCode());
        result = result * 31 + (this.updatedAt == null ? 0 : this.updatedAt.hashCode());
        result = result * 31 + (this.online == null ? 0 : this.online.hashCode());
        return result * 31 + (this.subcoverDefaultUrl == null ? 0 : this.subcoverDefaultUrl.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SoundsCategory(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", coverUrl=");
        sb.append(this.coverUrl);
        sb.append(", sort=");
        sb.append(this.sort);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", online=");
        sb.append(this.online);
        sb.append(", subcoverDefaultUrl=");
        // subcoverDefaultUrl and the closing parenthesis go through StringFormatter.finish, whose
        // result is returned.
        return StringFormatter.finish(sb, this.subcoverDefaultUrl, ")");
    }
}
