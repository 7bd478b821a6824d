/*
 * Immutable value holder for a template record, with twenty-six public final fields. The
 * constructor fills twenty-five of them from its arguments or from defaults picked by the mask.
 * The last field, userInfo, is set from the mask alone. equals, hashCode and toString each walk
 * the fields in declaration order, so any field added or removed must be handled in all three and
 * the constructor. Nothing is reassigned after construction, and every field type is an immutable
 * String, Integer or Float.
 */
package app.template;

import util.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateDetail {
    /**
     * Holds "" rather than null when mask bit 1 is set; with the bit clear, a null argument is
     * stored as null.
     */
    public final String id;
    public final String name;
    public final String displayName;
    public final String previewCoverUrl;
    public final String previewVideoUrl;
    public final String materialUrl;
    public final String tag;
    /**
     * Boxed, so it can stay null when the caller passes null and mask bit 128 is clear.
     */
    public final Integer online;
    public final Integer vip;
    public final Integer vipCountryGroup;
    /**
     * Defaults to positive 0.0f under mask bit 1024; a passed -0.0f is kept and is not equal to
     * that default under Float.equals.
     */
    public final Float formatRatio;
    public final Integer duration;
    public final Integer clipNumber;
    public final String authorDisplayName;
    public final String authorCoverUrl;
    public final Integer templateVersion;
    public final Integer engineVersion;
    public final String appSystem;
    public final Integer appVersion;
    public final Integer aiVersion;
    public final String configJsonUrl;
    /**
     * Kept as the raw String given, with no parsing or format check.
     */
    public final String updatedAt;
    public final String categories;
    public final Integer level;
    public final String socialMedia;
    /**
     * No constructor argument feeds this field, so callers can only get "" or null here.
     */
    public final String userInfo;

    // Each set bit in mask replaces the matching argument with its default value.
    // userInfo is not passed in: it is "" when its bit is set and null otherwise.
    public TemplateDetail(String id, String name, String displayName, String previewCoverUrl, 
        String previewVideoUrl, String materialUrl, String tag, Integer online, Integer vip, 
        Integer vipCountryGroup, Float formatRatio, Integer duration, Integer clipNumber, 
        String authorDisplayName, String authorCoverUrl, Integer templateVersion, Integer engineVersion, 
        String appSystem, Integer appVersion, Integer aiVersion, String configJsonUrl, 
        String updatedAt, String categories, Integer level, String socialMedia, 
        int mask) {
        
        // Mask bits follow argument order, from value 1 for id up to 16777216 (1 << 24) for
        // socialMedia, with 1 << 25 for userInfo. For example, mask 129 = 1 + 128 stores "" for id
        // and 0 for online, and keeps every other argument as passed. A set bit discards its
        // argument even when it is non-null.
        this.id = (mask & 1) != 0 ? "" : id;
        this.name = (mask & 2) != 0 ? "" : name;
        this.displayName = (mask & 4) != 0 ? "" : displayName;
        this.previewCoverUrl = (mask & 8) != 0 ? "" : previewCoverUrl;
        this.previewVideoUrl = (mask & 16) != 0 ? "" : previewVideoUrl;
        this.materialUrl = (mask & 32) != 0 ? "" : materialUrl;
        this.tag = (mask & 64) != 0 ? "" : tag;
        // Integer.valueOf(0) returns the cached boxed zero, and any boxed 0 compares equal to it
        // through equals.
        this.online = (mask & 128) != 0 ? Integer.valueOf(0) : online;
        this.vip = (mask & 256) != 0 ? Integer.valueOf(0) : vip;
        this.vipCountryGroup = (mask & 512) != 0 ? Integer.valueOf(0) : vipCountryGroup;
        this.formatRatio = (mask & 1024) != 0 ? Float.valueOf(0.0f) : formatRatio;
        this.duration = (mask & 2048) != 0 ? Integer.valueOf(0) : duration;
        this.clipNumber = (mask & 4096) != 0 ? Integer.valueOf(0) : clipNumber;
        this.authorDisplayName = (mask & 8192) != 0 ? "" : authorDisplayName;
        this.authorCoverUrl = (mask & 16384) != 0 ? "" : authorCoverUrl;
        this.templateVersion = (mask & 32768) != 0 ? Integer.valueOf(0) : templateVersion;
        this.engineVersion = (mask & 65536) != 0 ? Integer.valueOf(0) : engineVersion;
        this.appSystem = (mask & 131072) != 0 ? "" : appSystem;
        this.appVersion = (mask & 262144) != 0 ? Integer.valueOf(0) : appVersion;
        this.aiVersion = (mask & 524288) != 0 ? Integer.valueOf(0) : aiVersion;
        this.configJsonUrl = (mask & 1048576) != 0 ? "" : configJsonUrl;
        this.updatedAt = (mask & 2097152) != 0 ? "" : updatedAt;
        this.categories = (mask & 4194304) != 0 ? "" : categories;
        this.level = (mask & 8388608) != 0 ? Integer.valueOf(0) : level;
        this.socialMedia = (mask & 16777216) != 0 ? "" : socialMedia;
        // With mask 0, every other field takes its argument while this one stays null; bit
        // 33554432 (1 << 25) gives "" instead.
        this.userInfo = (mask & 33554432) != 0 ? "" : null;
    }

    /**
     * Two instances are equal only when every field pair passes Intrinsics.areEqual, userInfo included, and the
     * chain stops at the first failing pair. A field added to the class must be added here and to
     * hashCode, or equal objects could hash differently.
     */
    public boolean equals(Object that) {
        // Identity shortcut: an instance equals itself without any field comparison.
        if (this == that) return true;
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can make the check asymmetric.
        if (!(that instanceof TemplateDetail)) return false;
        TemplateDetail other = (TemplateDetail)that;
        // Intrinsics.areEqual is null-safe: two nulls count as equal, a single null does not, and
        // otherwise the first value's equals decides. The Object cast on formatRatio selects the
        // Object overload, so Float.equals compares the two ratios.
        return Intrinsics.areEqual(id, other.id) &&
               Intrinsics.areEqual(name, other.name) &&
               Intrinsics.areEqual(displayName, other.displayName) &&
               Intrinsics.areEqual(previewCoverUrl, other.previewCoverUrl) &&
               Intrinsics.areEqual(previewVideoUrl, other.previewVideoUrl) &&
               Intrinsics.areEqual(materialUrl, other.materialUrl) &&
               Intrinsics.areEqual(tag, other.tag) &&
               Intrinsics.areEqual(online, other.online) &&
               Intrinsics.areEqual(vip, other.vip) &&
               Intrinsics.areEqual(vipCountryGroup, other.vipCountryGroup) &&
               Intrinsics.areEqual((Object) formatRatio, other.formatRatio) &&
               Intrinsics.areEqual(duration, other.duration) &&
               Intrinsics.areEqual(clipNumber, other.clipNumber) &&
               Intrinsics.areEqual(authorDisplayName, other.authorDisplayName) &&
               Intrinsics.areEqual(authorCoverUrl, other.authorCoverUrl) &&
               Intrinsics.areEqual(templateVersion, other.templateVersion) &&
               Intrinsics.areEqual(engineVersion, other.engineVersion) &&
               Intrinsics.areEqual(appSystem, other.appSystem) &&
               Intrinsics.areEqual(appVersion, other.appVersion) &&
               Intrinsics.areEqual(aiVersion, other.aiVersion) &&
               Intrinsics.areEqual(configJsonUrl, other.configJsonUrl) &&
               Intrinsics.areEqual(updatedAt, other.updatedAt) &&
               Intrinsics.areEqual(categories, other.categories) &&
               Intrinsics.areEqual(level, other.level) &&
               Intrinsics.areEqual(socialMedia, other.socialMedia) &&
               Intrinsics.areEqual(userInfo, other.userInfo);
    }

    /**
     * Folds each field into result with the multiplier 31, in the same order and over the same
     * fields as equals, with null counting as 0. int overflow wraps without error, and an instance
     * whose fields are all null hashes to 0.
     */
    public int hashCode() {
        int result = id == null ? 0 : id.hashCode();
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + (displayName == null ? 0 : displayName.hashCode());
        result = 31 * result + (previewCoverUrl == null ? 0 : previewCoverUrl.hashCode());
        result = 31 * result + (previewVideoUrl == null ? 0 : previewVideoUrl.hashCode());
        result = 31 * result + (materialUrl == null ? 0 : materialUrl.hashCode());
        result = 31 * result + (tag == null ? 0 : tag.hashCode());
        result = 31 * result + (online == null ? 0 : online.hashCode());
        result = 31 * result + (vip == null ? 0 : vip.hashCode());
        result = 31 * result + (vipCountryGroup == null ? 0 : vipCountryGroup.hashCode());
        // Float.hashCode is based on the float's bit pattern, matching Float.equals, so 0.0f and
        // -0.0f hash differently just as they compare unequal.
        result = 31 * result + (formatRatio == null ? 0 : formatRatio.hashCode());
        result = 31 * result + (duration == null ? 0 : duration.hashCode());
        result = 31 * result + (clipNumber == null ? 0 : clipNumber.hashCode());
        result = 31 * result + (authorDisplayName == null ? 0 : authorDisplayName.hashCode());
        result = 31 * result + (authorCoverUrl == null ? 0 : authorCoverUrl.hashCode());
        result = 31 * result + (templateVersion == null ? 0 : templateVersion.hashCode());
        result = 31 * result + (engineVersion == null ? 0 : engineVersion.hashCode());
        result = 31 * result + (appSystem == null ? 0 : appSystem.hashCode());
        result = 31 * result + (appVersion == null ? 0 : appVersion.hashCode());
        result = 31 * result + (aiVersion == null ? 0 : aiVersion.hashCode());
        result = 31 * result + (configJsonUrl == null ? 0 : configJsonUrl.hashCode());
        result = 31 * result + (updatedAt == null ? 0 : updatedAt.hashCode());
        result = 31 * result + (categories == null ? 0 : categories.hashCode());
        result = 31 * result + (level == null ? 0 : level.hashCode());
        result = 31 * result + (socialMedia == null ? 0 : socialMedia.hashCode());
        // userInfo is folded in last, so it must stay part of both equals and hashCode for equal
        // objects to share a hash.
        return 31 * result + (userInfo == null ? 0 : userInfo.hashCode());
    }

    /**
     * Builds "TemplateDetail(id=..., name=..., ...)" in declaration order; StringBuilder.append
     * writes a null field as the text null.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TemplateDetail(id=");
        builder.append(id);
        builder.append(", name=");
        builder.append(name);
        builder.append(", displayName=");
        builder.append(displayName);
        builder.append(", previewCoverUrl=");
        builder.append(previewCoverUrl);
        builder.append(", previewVideoUrl=");
        builder.append(previewVideoUrl);
        builder.append(", materialUrl=");
        builder.append(materialUrl);
        builder.append(", tag=");
        builder.append(tag);
        builder.append(", online=");
        builder.append(online);
        builder.append(", vip=");
        builder.append(vip);
        builder.append(", vipCountryGroup=");
        builder.append(vipCountryGroup);
        builder.append(", formatRatio=");
        builder.append(formatRatio);
        builder.append(", duration=");
        builder.append(duration);
        builder.append(", clipNumber=");
        builder.append(clipNumber);
        builder.append(", authorDisplayName=");
        builder.append(authorDisplayName);
        builder.append(", authorCoverUrl=");
        builder.append(authorCoverUrl);
        builder.append(", templateVersion=");
        builder.append(templateVersion);
        builder.append(", engineVersion=");
        builder.append(engineVersion);
        builder.append(", appSystem=");
        builder.append(appSystem);
        builder.append(", appVersion=");
        builder.append(appVersion);
        builder.append(", aiVersion=");
        builder.append(aiVersion);
        builder.append(", configJsonUrl=");
        builder.append(configJsonUrl);
        builder.append(", updatedAt=");
        builder.append(updatedAt);
        builder.append(", categories=");
        builder.append(categories);
        builder.append(", level=");
        builder.append(level);
        builder.append(", socialMedia=");
        builder.append(socialMedia);
        builder.append(", userInfo=");
        // Unlike the earlier fields, userInfo and the closing parenthesis are passed to
        // StringFormatter.appendAndBuild, whose return value becomes the method result.
        return StringFormatter.appendAndBuild(builder, userInfo, ")");
    }
}
