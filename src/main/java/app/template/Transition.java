/*
 * Immutable value holder for a transition record, with twelve public final fields set straight
 * from the constructor with no defaults or checks, so any of them may be null. equals, hashCode
 * and toString each walk the twelve fields in declaration order, so a field change must be made in
 * all three.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;

public final class Transition {
    public final String id;
    public final String categoryName;
    public final String coverUrl;
    public final String name;
    public final Integer online;
    public final String resUrl;
    public final Integer resourceId;
    public final Integer sort;
    public final String updatedAt;
    public final Integer versionCode;
    public final Integer vipState;
    public final Integer vipCountryGroup;

    public Transition(String id, String categoryName, String coverUrl, String name, Integer online, String resUrl, 
                      Integer resourceId, Integer sort, String updatedAt, Integer versionCode, 
                      Integer vipState, Integer vipCountryGroup) {
        // Every argument is stored exactly as given, null included; unlike TemplateDetail, there
        // is no mask and no default value.
        this.id = id;
        this.categoryName = categoryName;
        this.coverUrl = coverUrl;
        this.name = name;
        this.online = online;
        this.resUrl = resUrl;
        this.resourceId = resourceId;
        this.sort = sort;
        this.updatedAt = updatedAt;
        this.versionCode = versionCode;
        this.vipState = vipState;
        this.vipCountryGroup = vipCountryGroup;
    }

    /**
     * Instances are equal only when all twelve field pairs pass Intrinsics.areEqual, in declaration order. Keep
     * this list and hashCode in step when fields change, or equal objects may land in different
     * hash buckets.
     */
    public boolean equals(Object that) {
        if (this == that) return true;
        // instanceof is false for null, so equals(null) returns false and other types are
        // rejected; the final class keeps the check symmetric.
        if (!(that instanceof Transition)) return false;
        
        Transition other = (Transition)that;
        // areEqual treats two nulls as equal, so two Transitions built entirely from null
        // arguments are equal to each other.
        return Intrinsics.areEqual(id, other.id) &&
               Intrinsics.areEqual(categoryName, other.categoryName) &&
               Intrinsics.areEqual(coverUrl, other.coverUrl) &&
               Intrinsics.areEqual(name, other.name) &&
               Intrinsics.areEqual(online, other.online) &&
               Intrinsics.areEqual(resUrl, other.resUrl) &&
               Intrinsics.areEqual(resourceId, other.resourceId) &&
               Intrinsics.areEqual(sort, other.sort) &&
               Intrinsics.areEqual(updatedAt, other.updatedAt) &&
               Intrinsics.areEqual(versionCode, other.versionCode) &&
               Intrinsics.areEqual(vipState, other.vipState) &&
               Intrinsics.areEqual(vipCountryGroup, other.vipCountryGroup);
    }

    /**
     * Folds the same twelve fields as equals with the multiplier 31, counting null as 0. An
     * all-null Transition hashes to 0, while one with only id = "a" starts from "a".hashCode() =
     * 97 and is multiplied by 31 at each of the eleven later steps, wrapping on overflow.
     */
    public int hashCode() {
        int result = id == null ? 0 : id.hashCode();
        result = 31 * result + (categoryName == null ? 0 : categoryName.hashCode());
        result = 31 * result + (coverUrl == null ? 0 : coverUrl.hashCode());
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + (online == null ? 0 : online.hashCode());
        result = 31 * result + (resUrl == null ? 0 : resUrl.hashCode());
        result = 31 * result + (resourceId == null ? 0 : resourceId.hashCode());
        result = 31 * result + (sort == null ? 0 : sort.hashCode());
        result = 31 * result + (updatedAt == null ? 0 : updatedAt.hashCode());
        result = 31 * result + (versionCode == null ? 0 : versionCode.hashCode());
        result = 31 * result + (vipState == null ? 0 : vipState.hashCode());
        return 31 * result + (vipCountryGroup == null ? 0 : vipCountryGroup.hashCode());
    }

    /**
     * Output reads "Transition(id=..., categoryName=..., ..., vipCountryGroup=...)"; a null field
     * prints as null because StringBuilder.append(Object) writes "null" for it.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Transition(id=");
        builder.append(id);
        builder.append(", categoryName=");
        builder.append(categoryName);
        builder.append(", coverUrl=");
        builder.append(coverUrl);
        builder.append(", name=");
        builder.append(name);
        builder.append(", online=");
        builder.append(online);
        builder.append(", resUrl=");
        builder.append(resUrl);
        builder.append(", resourceId=");
        builder.append(resourceId);
        builder.append(", sort=");
        builder.append(sort);
        builder.append(", updatedAt=");
        builder.append(updatedAt);
        builder.append(", versionCode=");
        builder.append(versionCode);
        builder.append(", vipState=");
        builder.append(vipState);
        builder.append(", vipCountryGroup=");
        builder.append(vipCountryGroup);
        builder.append(")");
        return builder.toString();
    }
}
