/*
 * Describes one template entry as twenty-nine final fields. The main constructor takes
 * twenty-eight values plus a bit mask, and each set bit replaces the matching argument with a
 * default. The single-id constructor and copyWithSortAndCategoryName both delegate to it with
 * fixed masks, so every instance passes through that one assignment block. equals, hashCode and
 * toString cover all fields in declaration order. The getters at the end expose some fields under
 * other names, and two of them return the same vip field.
 */
package app.template;

import com.google.common.collect.CollectionsUtil;
import com.mbridge.msdk.dycreator.baseview.HashUtil;
import util.StringFormatter;

public final class TemplateCollection {
  public final String id;

  public final String categoryName;

  public final String templateId;

  public final Integer sort;

  public final String region;

  public final String name;

  /**
   * This is the only Float field, and its default is 1.0F rather than 0 or an empty string.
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

  public final Integer online;

  public final String localTitle;

  public final Integer vip;

  public final Integer vipCountryGroup;

  public final String previewCoverUrl;

  public final String previewVideoUrl;

  public final String updatedAt;

  /**
   * This is a primitive int, so its default is -1 instead of null. The argument is ignored
   * whenever mask bit 0x800000 is set.
   */
  public final int resourceId;

  public final String tag;

  public final String previewAnimationUrl;

  public final Integer level;

  public final String socialMedia;

  /**
   * No constructor parameter feeds this field; its value comes only from bit 0x10000000 of the
   * mask.
   */
  public final String aiType;

  /** A placeholder entry with only an id: every other field takes its default. */
  public TemplateCollection(String id) {
    // The mask 536870910 is 0x1FFFFFFE: every bit from 0x2 through 0x10000000 is set and bit 0x1
    // is clear. So only id keeps its argument, the 0 passed for resourceId becomes -1, formatRatio
    // becomes 1.0F, aiType becomes "", and the other fields become "" or 0.
    this(id, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, 0, null, null, null, null, 536870910);
  }

  /**
   * Each set bit of {@code defaultsMask} replaces the matching argument with its default value;
   * aiType is empty when bit 0x10000000 is set and null otherwise.
   */
  public TemplateCollection(
      String id,
      String categoryName,
      String templateId,
      Integer sort,
      String region,
      String name,
      Float formatRatio,
      Integer duration,
      Integer clipNumber,
      String authorDisplayName,
      String authorCoverUrl,
      Integer templateVersion,
      Integer engineVersion,
      String appSystem,
      Integer appVersion,
      Integer aiVersion,
      Integer online,
      String localTitle,
      Integer vip,
      Integer vipCountryGroup,
      String previewCoverUrl,
      String previewVideoUrl,
      String updatedAt,
      int resourceId,
      String tag,
      String previewAnimationUrl,
      Integer level,
      String socialMedia,
      int defaultsMask) {
    // Bit k of the mask belongs to the k-th field in declaration order, from 0x1 for id up to
    // 0x10000000 for aiType. A clear bit stores the argument as given, null included. For example,
    // mask 0x9 replaces only id with "" and sort with 0.
    this.id = (defaultsMask & 0x1) != 0 ? "" : id;
    this.categoryName = (defaultsMask & 0x2) != 0 ? "" : categoryName;
    this.templateId = (defaultsMask & 0x4) != 0 ? "" : templateId;
    this.sort = (defaultsMask & 0x8) != 0 ? Integer.valueOf(0) : sort;
    this.region = (defaultsMask & 0x10) != 0 ? "" : region;
    this.name = (defaultsMask & 0x20) != 0 ? "" : name;
    // A defaulted ratio is 1.0F, which keeps getRatio from returning 0 for an entry built with
    // this bit.
    this.formatRatio = (defaultsMask & 0x40) != 0 ? Float.valueOf(1.0F) : formatRatio;
    this.duration = (defaultsMask & 0x80) != 0 ? Integer.valueOf(0) : duration;
    this.clipNumber = (defaultsMask & 0x100) != 0 ? Integer.valueOf(0) : clipNumber;
    this.authorDisplayName = (defaultsMask & 0x200) != 0 ? "" : authorDisplayName;
    this.authorCoverUrl = (defaultsMask & 0x400) != 0 ? "" : authorCoverUrl;
    this.templateVersion = (defaultsMask & 0x800) != 0 ? Integer.valueOf(0) : templateVersion;
    this.engineVersion = (defaultsMask & 0x1000) != 0 ? Integer.valueOf(0) : engineVersion;
    this.appSystem = (defaultsMask & 0x2000) != 0 ? "" : appSystem;
    this.appVersion = (defaultsMask & 0x4000) != 0 ? Integer.valueOf(0) : appVersion;
    this.aiVersion = (defaultsMask & 0x8000) != 0 ? Integer.valueOf(0) : aiVersion;
    this.online = (defaultsMask & 0x10000) != 0 ? Integer.valueOf(0) : online;
    this.localTitle = (defaultsMask & 0x20000) != 0 ? "" : localTitle;
    this.vip = (defaultsMask & 0x40000) != 0 ? Integer.valueOf(0) : vip;
    this.vipCountryGroup = (defaultsMask & 0x80000) != 0 ? Integer.valueOf(0) : vipCountryGroup;
    this.previewCoverUrl = (defaultsMask & 0x100000) != 0 ? "" : previewCoverUrl;
    this.previewVideoUrl = (defaultsMask & 0x200000) != 0 ? "" : previewVideoUrl;
    this.updatedAt = (defaultsMask & 0x400000) != 0 ? "" : updatedAt;
    // When the bit is set, the resourceId argument is discarded and -1 is stored, whatever the
    // caller passed.
    this.resourceId = (defaultsMask & 0x800000) != 0 ? -1 : resourceId;
    this.tag = (defaultsMask & 0x1000000) != 0 ? "" : tag;
    this.previewAnimationUrl = (defaultsMask & 0x2000000) != 0 ? "" : previewAnimationUrl;
    this.level = (defaultsMask & 0x4000000) != 0 ? Integer.valueOf(0) : level;
    this.socialMedia = (defaultsMask & 0x8000000) != 0 ? "" : socialMedia;
    // With the bit clear, aiType is null even when the object being copied had a value, because
    // there is no argument to carry it over.
    this.aiType = (defaultsMask & 0x10000000) != 0 ? "" : null;
  }

  /**
   * Every field except sort, categoryName and aiType is copied from this instance, and the
   * receiver is left unchanged. The mask 0x10000000 sets only the aiType bit, so every copy has
   * aiType "" whatever this.aiType held. The copy also keeps the same resourceId rather than -1,
   * since bit 0x800000 is clear.
   */
  public final TemplateCollection copyWithSortAndCategoryName(int sort, String categoryName) {
    return new TemplateCollection(this.id, categoryName, this.templateId,
        Integer.valueOf(sort), this.region, this.name, this.formatRatio, this.duration,
        this.clipNumber, this.authorDisplayName, this.authorCoverUrl, this.templateVersion,
        this.engineVersion, this.appSystem, this.appVersion, this.aiVersion, this.online,
        this.localTitle, this.vip, this.vipCountryGroup, this.previewCoverUrl, this.previewVideoUrl,
        this.updatedAt, this.resourceId, this.tag, this.previewAnimationUrl, this.level,
        this.socialMedia, 0x10000000);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    // null and other types fail here before the cast.
    if (!(other instanceof TemplateCollection)) return false;
    var thatX = (TemplateCollection) other;
    if (!CollectionsUtil.areEqual(this.id, thatX.id)) return false;
    if (!CollectionsUtil.areEqual(this.categoryName, thatX.categoryName)) return false;
    if (!CollectionsUtil.areEqual(this.templateId, thatX.templateId)) return false;
    if (!CollectionsUtil.areEqual(this.sort, thatX.sort)) return false;
    if (!CollectionsUtil.areEqual(this.region, thatX.region)) return false;
    if (!CollectionsUtil.areEqual(this.name, thatX.name)) return false;
    if (!CollectionsUtil.areEqual(this.formatRatio, thatX.formatRatio)) return false;
    if (!CollectionsUtil.areEqual(this.duration, thatX.duration)) return false;
    if (!CollectionsUtil.areEqual(this.clipNumber, thatX.clipNumber)) return false;
    if (!CollectionsUtil.areEqual(this.authorDisplayName, thatX.authorDisplayName)) return false;
    if (!CollectionsUtil.areEqual(this.authorCoverUrl, thatX.authorCoverUrl)) return false;
    if (!CollectionsUtil.areEqual(this.templateVersion, thatX.templateVersion)) return false;
    if (!CollectionsUtil.areEqual(this.engineVersion, thatX.engineVersion)) return false;
    if (!CollectionsUtil.areEqual(this.appSystem, thatX.appSystem)) return false;
    if (!CollectionsUtil.areEqual(this.appVersion, thatX.appVersion)) return false;
    if (!CollectionsUtil.areEqual(this.aiVersion, thatX.aiVersion)) return false;
    if (!CollectionsUtil.areEqual(this.online, thatX.online)) return false;
    if (!CollectionsUtil.areEqual(this.localTitle, thatX.localTitle)) return false;
    if (!CollectionsUtil.areEqual(this.vip, thatX.vip)) return false;
    if (!CollectionsUtil.areEqual(this.vipCountryGroup, thatX.vipCountryGroup)) return false;
    if (!CollectionsUtil.areEqual(this.previewCoverUrl, thatX.previewCoverUrl)) return false;
    if (!CollectionsUtil.areEqual(this.previewVideoUrl, thatX.previewVideoUrl)) return false;
    if (!CollectionsUtil.areEqual(this.updatedAt, thatX.updatedAt)) return false;
    // resourceId is primitive, so a plain != comparison is used. Its place in the order matches
    // its place in hashCode.
    if (this.resourceId != thatX.resourceId) return false;
    if (!CollectionsUtil.areEqual(this.tag, thatX.tag)) return false;
    if (!CollectionsUtil.areEqual(this.previewAnimationUrl, thatX.previewAnimationUrl))
      return false;
    if (!CollectionsUtil.areEqual(this.level, thatX.level)) return false;
    if (!CollectionsUtil.areEqual(this.socialMedia, thatX.socialMedia)) return false;
    // aiType takes part in equality, so a copy made by copyWithSortAndCategoryName can differ from
    // its source through aiType alone.
    if (!CollectionsUtil.areEqual(this.aiType, thatX.aiType)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Each null field adds 0, and the total is multiplied by 31 before each next field, wrapping
    // on int overflow, with the one exception at resourceId below.
    int result = (this.id != null ? this.id.hashCode() : 0);
    result = (31 * result) + (this.categoryName != null ? this.categoryName.hashCode() : 0);
    result = (31 * result) + (this.templateId != null ? this.templateId.hashCode() : 0);
    result = (31 * result) + (this.sort != null ? this.sort.hashCode() : 0);
    result = (31 * result) + (this.region != null ? this.region.hashCode() : 0);
    result = (31 * result) + (this.name != null ? this.name.hashCode() : 0);
    result = (31 * result) + (this.formatRatio != null ? this.formatRatio.hashCode() : 0);
    result = (31 * result) + (this.duration != null ? this.duration.hashCode() : 0);
    result = (31 * result) + (this.clipNumber != null ? this.clipNumber.hashCode() : 0);
    result =
        (31 * result) + (this.authorDisplayName != null ? this.authorDisplayName.hashCode() : 0);
    result = (31 * result) + (this.authorCoverUrl != null ? this.authorCoverUrl.hashCode() : 0);
    result = (31 * result) + (this.templateVersion != null ? this.templateVersion.hashCode() : 0);
    result = (31 * result) + (this.engineVersion != null ? this.engineVersion.hashCode() : 0);
    result = (31 * result) + (this.appSystem != null ? this.appSystem.hashCode() : 0);
    result = (31 * result) + (this.appVersion != null ? this.appVersion.hashCode() : 0);
    result = (31 * result) + (this.aiVersion != null ? this.aiVersion.hashCode() : 0);
    result = (31 * result) + (this.online != null ? this.online.hashCode() : 0);
    result = (31 * result) + (this.localTitle != null ? this.localTitle.hashCode() : 0);
    result = (31 * result) + (this.vip != null ? this.vip.hashCode() : 0);
    result = (31 * result) + (this.vipCountryGroup != null ? this.vipCountryGroup.hashCode() : 0);
    result = (31 * result) + (this.previewCoverUrl != null ? this.previewCoverUrl.hashCode() : 0);
    result = (31 * result) + (this.previewVideoUrl != null ? this.previewVideoUrl.hashCode() : 0);
    result = (31 * result) + (this.updatedAt != null ? this.updatedAt.hashCode() : 0);
    // Folds resourceId into the running hash and multiplies by 31 again.
    result = HashUtil.mixInt(this.resourceId, 31 * result, 31);
    // The tag hash is added without another multiply by 31, because the mixInt step above already
    // applied that multiply.
    result = result + (this.tag != null ? this.tag.hashCode() : 0);
    result =
        (31 * result) + (this.previewAnimationUrl != null ? this.previewAnimationUrl.hashCode() : 0);
    result = (31 * result) + (this.level != null ? this.level.hashCode() : 0);
    result = (31 * result) + (this.socialMedia != null ? this.socialMedia.hashCode() : 0);
    // This is the last field, matching the order used in equals and toString.
    result = (31 * result) + (this.aiType != null ? this.aiType.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // All fields are appended in declaration order up to the text ", aiType=";
    // StringFormatter.finishWithString receives the builder, aiType and ")" and returns the
    // finished text. Null fields appear as "null".
    return StringFormatter.finishWithString(
        new StringBuilder("TemplateCollection(id=")
            .append(this.id)
            .append(", categoryName=")
            .append(this.categoryName)
            .append(", templateId=")
            .append(this.templateId)
            .append(", sort=")
            .append(this.sort)
            .append(", region=")
            .append(this.region)
            .append(", name=")
            .append(this.name)
            .append(", formatRatio=")
            .append(this.formatRatio)
            .append(", duration=")
            .append(this.duration)
            .append(", clipNumber=")
            .append(this.clipNumber)
            .append(", authorDisplayName=")
            .append(this.authorDisplayName)
            .append(", authorCoverUrl=")
            .append(this.authorCoverUrl)
            .append(", templateVersion=")
            .append(this.templateVersion)
            .append(", engineVersion=")
            .append(this.engineVersion)
            .append(", appSystem=")
            .append(this.appSystem)
            .append(", appVersion=")
            .append(this.appVersion)
            .append(", aiVersion=")
            .append(this.aiVersion)
            .append(", online=")
            .append(this.online)
            .append(", localTitle=")
            .append(this.localTitle)
            .append(", vip=")
            .append(this.vip)
            .append(", vipCountryGroup=")
            .append(this.vipCountryGroup)
            .append(", previewCoverUrl=")
            .append(this.previewCoverUrl)
            .append(", previewVideoUrl=")
            .append(this.previewVideoUrl)
            .append(", updatedAt=")
            .append(this.updatedAt)
            .append(", resourceId=")
            .append(this.resourceId)
            .append(", tag=")
            .append(this.tag)
            .append(", previewAnimationUrl=")
            .append(this.previewAnimationUrl)
            .append(", level=")
            .append(this.level)
            .append(", socialMedia=")
            .append(this.socialMedia)
            .append(", aiType="),
        this.aiType,
        ")");
  }

  // The preview reads these fields under shorter names: the frame ratio, the preview video, the
  // category, the lock (vip kind and its country group), the id reported to statistics and the
  // template's kind.

  public final Float getRatio() {
    // This holds 1.0F when the constructor defaulted it; otherwise it is whatever was passed, and
    // may be null.
    return formatRatio;
  }

  public final String getVideoUrl() {
    return previewVideoUrl;
  }

  public final String getCategory() {
    return categoryName;
  }

  public final Integer getLockType() {
    // This returns the same vip field as getIsVip below, so the two getters always agree.
    return vip;
  }

  public final Integer getLockValue() {
    return vipCountryGroup;
  }

  public final String getStatId() {
    return templateId;
  }

  public final String getType() {
    // The constructors can only set aiType to "" or null, so this getter never returns any other
    // value.
    return aiType;
  }

  /** The vip state (1 or 3 mark a VIP template), under the name the preview's click reads. */
  public final Integer getIsVip() {
    return vip;
  }
}
