/*
 * Holds one song entry in nine nullable fields, with field-by-field equality through
 * Intrinsics.areEqual, a multiplier-31 hash over the same fields in the same order, and a one-line
 * toString. Nothing is validated or defaulted, so any field may be null.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;

public final class HotSong {
    public final String id;
    public final String name;
    public final String opId;
    public final Integer sort;
    public final String country;
    public final Integer online;
    public final String updatedAt;
    public final String coverUrl;
    public final Integer version;

    /**
     * Arguments follow field declaration order, which is also the order that equals, hashCode and
     * toString use.
     */
    public HotSong(String id, String name, String opId, Integer sort, String country, Integer online,
            String updatedAt, String coverUrl, Integer version) {
        this.id = id;
        this.name = name;
        this.opId = opId;
        this.sort = sort;
        this.country = country;
        this.online = online;
        this.updatedAt = updatedAt;
        this.coverUrl = coverUrl;
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HotSong)) {
            return false;
        }
        HotSong other = (HotSong) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left
        // value.
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.opId, other.opId) && Intrinsics.areEqual(this.sort, other.sort) && Intrinsics.areEqual(this.country, other.country) && Intrinsics.areEqual(this.online, other.online) && Intrinsics.areEqual(this.updatedAt, other.updatedAt) && Intrinsics.areEqual(this.coverUrl, other.coverUrl) && Intrinsics.areEqual(this.version, other.version);
    }

    @Override
    public final int hashCode() {
        // Null fields add 0. For example, if only version is set, to 5, every earlier step stays 0
        // and the hash is 5.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.opId == null ? 0 : this.opId.hashCode());
        result = result * 31 + (this.sort == null ? 0 : this.sort.hashCode());
        result = result * 31 + (this.country == null ? 0 : this.country.hashCode());
        result = result * 31 + (this.online == null ? 0 : this.online.hashCode());
        result = result * 31 + (this.updatedAt == null ? 0 : this.updatedAt.hashCode());
        result = result * 31 + (this.coverUrl == null ? 0 : this.coverUrl.hashCode());
        return result * 31 + (this.version == null ? 0 : this.version.hashCode());
    }

    @Override
    public final String toString() {
        // opId is printed under the label op_id, unlike the camel-case labels around it, so
        // searching log text for opId= finds nothing.
        return "HotSong(id=" + this.id + ", name=" + this.name + ", op_id=" + this.opId + ", sort=" + this.sort + ", country=" + this.country + ", online=" + this.online + ", updatedAt=" + this.updatedAt + ", coverUrl=" + this.coverUrl + ", version=" + this.version + ")";
    }
}
