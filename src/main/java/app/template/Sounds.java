/*
 * Holds one sound item in fourteen nullable fields: ids, urls, author, type, sort, tag, duration,
 * online, a timestamp, a category id and a resource id. equals compares all fourteen with
 * Intrinsics.areEqual. hashCode folds the same fourteen in the same order with multiplier 31, and
 * toString lists them all. getCategory returns the category id as stored.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;

public final class Sounds {
    public final String id;
    public final String name;
    public final String coverUrl;
    public final String downloadUrl;
    public final String author;
    public final String type;
    public final Integer sort;
    public final String tag;
    /**
     * duration, online, sort and resourceId are boxed Integers, so each may be null. equals counts
     * two nulls as equal.
     */
    public final Integer duration;
    public final Integer online;
    public final String updatedAt;
    public final String soundscategoryID;
    public final String waveUrl;
    public final Integer resourceId;

    /**
     * Parameter order matches field declaration order. Values are stored as given, with no
     * defaults or checks.
     */
    public Sounds(String id, String name, String coverUrl, String downloadUrl, String author, String type, Integer sort,
            String tag, Integer duration, Integer online, String updatedAt, String soundscategoryID, String waveUrl,
            Integer resourceId) {
        this.id = id;
        this.name = name;
        this.coverUrl = coverUrl;
        this.downloadUrl = downloadUrl;
        this.author = author;
        this.type = type;
        this.sort = sort;
        this.tag = tag;
        this.duration = duration;
        this.online = online;
        this.updatedAt = updatedAt;
        this.soundscategoryID = soundscategoryID;
        this.waveUrl = waveUrl;
        this.resourceId = resourceId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null and any other type before the casts.
        if (!(obj instanceof Sounds)) {
            return false;
        }
        Sounds other = (Sounds) obj;
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.coverUrl, other.coverUrl) && Intrinsics.areEqual(this.downloadUrl, other.downloadUrl) && Intrinsics.areEqual(this.author, other.author) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.sort, other.sort) && Intrinsics.areEqual(this.tag, other.tag) && Intrinsics.areEqual(this.duration, other.duration) && Intrinsics.areEqual(this.online, other.online) && Intrinsics.areEqual(this.updatedAt, other.updatedAt) && Intrinsics.areEqual(this.soundscategoryID, other.soundscategoryID) && Intrinsics.areEqual(this.waveUrl, other.waveUrl) && Intrinsics.areEqual(this.resourceId, other.resourceId);
    }

    @Override
    public final int hashCode() {
        // Example: if id is "a" (hash 97) and every other field is null, the result is 97
        // multiplied by 31 thirteen times. int overflow wraps as usual in Java arithmetic.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.coverUrl == null ? 0 : this.coverUrl.hashCode());
        result = result * 31 + (this.downloadUrl == null ? 0 : this.downloadUrl.hashCode());
        result = result * 31 + (this.author == null ? 0 : this.author.hashCode());
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        result = result * 31 + (this.sort == null ? 0 : this.sort.hashCode());
        result = result * 31 + (this.tag == null ? 0 : this.tag.hashCode());
        result = result * 31 + (this.duration == null ? 0 : this.duration.hashCode());
        result = result * 31 + (this.online == null ? 0 : this.online.hashCode());
        result = result * 31 + (this.updatedAt == null ? 0 : this.updatedAt.hashCode());
        result = result * 31 + (this.soundscategoryID == null ? 0 : this.soundscategoryID.hashCode());
        result = result * 31 + (this.waveUrl == null ? 0 : this.waveUrl.hashCode());
        return result * 31 + (this.resourceId == null ? 0 : this.resourceId.hashCode());
    }

    @Override
    public final String toString() {
        // Unlike most sibling classes, this builder appends the closing parenthesis itself and
        // converts directly with toString.
        StringBuilder sb = new StringBuilder("Sounds(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", coverUrl=");
        sb.append(this.coverUrl);
        sb.append(", downloadUrl=");
        sb.append(this.downloadUrl);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", sort=");
        sb.append(this.sort);
        sb.append(", tag=");
        sb.append(this.tag);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", online=");
        sb.append(this.online);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", soundscategoryID=");
        sb.append(this.soundscategoryID);
        sb.append(", waveUrl=");
        sb.append(this.waveUrl);
        sb.append(", resourceId=");
        sb.append(this.resourceId);
        sb.append(")");
        return sb.toString();
    }

    /** The id of the sound's category (soundscategoryID), the key the sound page groups by. */
    public final String getCategory() {
        // The field is returned as stored, so a null category id comes back as null.
        return soundscategoryID;
    }
}
