package com.synerix.android.mvmaker.mveditor.reward;

import android.os.Parcel;
import android.os.Parcelable;

import format.StringFormatter;

/**
 * Describes one locked item. constraint picks the unlock path, and socialMedia picks the platform
 * for a follow reward.
 */
public final class RewardParam implements Parcelable {
    /**
     * Android unparcels through a static field with exactly this name.
     */
    public static final RewardParamCreator CREATOR = new RewardParamCreator();
    public final int constraint;
    public final String extraId;
    public final String from;
    public final String key;
    public final String resourceId;
    public final String socialMedia;
    public String title;
    public final int type;
    public final String subtitle;

    public RewardParam(String key, int type, String resourceId, int constraint, String extraId, String from, String title, String subtitle, String socialMedia) {
        this.key = key;
        this.type = type;
        this.resourceId = resourceId;
        this.constraint = constraint;
        this.extraId = extraId;
        this.from = from;
        this.title = title;
        this.subtitle = subtitle;
        this.socialMedia = socialMedia;
    }

    /** The reward param of a resource or pro item (RewardParamCreator.createParam), as the list adapters call it. */
    public static RewardParam createParam(Object item, String from) {
        return RewardParamCreator.createParam(item, from);
    }

    /** The reward param of a pro item (as RewardParamCreator.createParam). */
    public static RewardParam create(Object item, String from) {
        return RewardParamCreator.createParam(item, from);
    }

    /** The feature's id is its key (e.g. "watermark"). */
    /** The reward's category (its key: "watermark", a feature or a resource kind). */
    public final String getCategory() {
        return key;
    }

    /** The feature's key (e.g. "keyframe"), as the export consumes used rewards by it. */
    public final String getFeatureKey() {
        return key;
    }

    public final String getId() {
        return key;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Only "template" and "fx" keys can be social-media targets. The other three platform checks
     * follow the same rule.
     */
    public final boolean isDiscordTarget() {
        return (kotlin.jvm.internal.Intrinsics.areEqual(this.key, "template") || kotlin.jvm.internal.Intrinsics.areEqual(this.key, "fx")) && this.socialMedia != null && kotlin.text.p_2.s1(this.socialMedia, "discord", true);
    }

    public final boolean isInstagramTarget() {
        return (kotlin.jvm.internal.Intrinsics.areEqual(this.key, "template") || kotlin.jvm.internal.Intrinsics.areEqual(this.key, "fx")) && this.socialMedia != null && kotlin.text.p_2.s1(this.socialMedia, "instagram", true);
    }

    public final boolean isSocialMediaTarget() {
        // True if any platform matches; YouTube is checked first.
        return isYouTubeTarget() || isInstagramTarget() || isTikTokTarget() || isDiscordTarget();
    }

    public final boolean isTikTokTarget() {
        return (kotlin.jvm.internal.Intrinsics.areEqual(this.key, "template") || kotlin.jvm.internal.Intrinsics.areEqual(this.key, "fx")) && this.socialMedia != null && kotlin.text.p_2.s1(this.socialMedia, "tiktok", true);
    }

    public final boolean isYouTubeTarget() {
        return (kotlin.jvm.internal.Intrinsics.areEqual(this.key, "template") || kotlin.jvm.internal.Intrinsics.areEqual(this.key, "fx")) && this.socialMedia != null && kotlin.text.p_2.s1(this.socialMedia, "youtube", true);
    }

    /**
     * title and subtitle are left out of this text.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("RewardParam(key='");
        builder.append(this.key);
        builder.append("', type=");
        builder.append(this.type);
        builder.append(", resourceId=");
        builder.append(this.resourceId);
        builder.append(", constraint=");
        builder.append(this.constraint);
        builder.append(", extraId=");
        builder.append(this.extraId);
        builder.append(", from=");
        builder.append(this.from);
        builder.append(", socialMedia=");
        return StringFormatter.appendTwo(builder, this.socialMedia, ")");
    }

    /**
     * This write order must match the read order in RewardParamCreator.createFromParcel. Changing
     * one without the other shifts every later field.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.key);
        parcel.writeInt(this.type);
        parcel.writeString(this.resourceId);
        parcel.writeInt(this.constraint);
        parcel.writeString(this.extraId);
        parcel.writeString(this.from);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.socialMedia);
    }

    /**
     * Each set mask bit replaces the matching argument with its default, so callers can pass
     * placeholders. Bit 2 forces type to 2 rather than clearing it.
     */
    // The shorter forms leave the rest at their defaults: type 2, no resource, constraint 0, no
    // extra id, source, texts or social media target.
    public RewardParam(String key) {
        this(key, 2, null, 0, null, null, null, null, null);
    }

    public RewardParam(String key, int type) {
        this(key, type, null, 0, null, null, null, null, null);
    }

    public RewardParam(String key, int type, String resourceId) {
        this(key, type, resourceId, 0, null, null, null, null, null);
    }

    public RewardParam(String key, int type, String resourceId, int constraint) {
        this(key, type, resourceId, constraint, null, null, null, null, null);
    }

    public RewardParam(String key, int type, String resourceId, int constraint, String extraId, String from, String title, String subtitle, String socialMedia, int mask) {
        this(key, (mask & 2) != 0 ? 2 : type, (mask & 4) != 0 ? null : resourceId, (mask & 8) != 0 ? 0 : constraint, (mask & 16) != 0 ? null : extraId, (mask & 32) != 0 ? null : from, (mask & 64) != 0 ? null : title, (mask & 128) != 0 ? null : subtitle, (mask & 256) != 0 ? null : socialMedia);
    }
}
