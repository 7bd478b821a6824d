/*
 * Holds one stock item as fifteen final fields: file facts, three URLs, boxed counters and flags,
 * a category, a file name, a tag and a primitive resource id. Its equals and hashCode read the
 * same fields in the same order, so equal instances hash alike. Its toString builds a
 * "StockDetail(...)" text in a StringBuilder and hands the last field to StringFormatter to finish
 * it. Nothing changes after construction, so instances can be shared and used as map keys.
 */
package app.template;

import com.google.common.collect.CollectionsUtil;
import util.StringFormatter;

public final class StockDetail {
  public final String id;

  public final String fileType;

  public final String updatedAt;

  public final String size;

  public final String coverUrl;

  public final String previewUrl;

  public final String downloadUrl;

  /**
   * The boxed Integer fields here, such as vip, duration, sort and online, may be null, while
   * resourceId below cannot be.
   */
  public final Integer vip;

  public final Integer duration;

  public final Integer sort;

  public final Integer online;

  public final String category;

  public final String fileName;

  public final String tag;

  /**
   * This is the only primitive field, so it always holds a number; in equals and hashCode it is
   * handled without the null checks the other fields need.
   */
  public final int resourceId;

  /**
   * The parameters follow the field order one to one, and nothing is checked or copied: each
   * argument, including a null, is stored exactly as given.
   */
  public StockDetail(
      String id,
      String fileType,
      String updatedAt,
      String size,
      String coverUrl,
      String previewUrl,
      String downloadUrl,
      Integer vip,
      Integer duration,
      Integer sort,
      Integer online,
      String category,
      String fileName,
      String tag,
      int resourceId) {
    this.id = id;
    this.fileType = fileType;
    this.updatedAt = updatedAt;
    this.size = size;
    this.coverUrl = coverUrl;
    this.previewUrl = previewUrl;
    this.downloadUrl = downloadUrl;
    this.vip = vip;
    this.duration = duration;
    this.sort = sort;
    this.online = online;
    this.category = category;
    this.fileName = fileName;
    this.tag = tag;
    this.resourceId = resourceId;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    // instanceof is false for null, so a null argument returns false before the cast.
    if (!(other instanceof StockDetail)) return false;
    var thatX = (StockDetail) other;
    // The fields are compared one by one in declaration order, and the first mismatch ends the
    // comparison with false.
    if (!CollectionsUtil.areEqual(this.id, thatX.id)) return false;
    if (!CollectionsUtil.areEqual(this.fileType, thatX.fileType)) return false;
    if (!CollectionsUtil.areEqual(this.updatedAt, thatX.updatedAt)) return false;
    if (!CollectionsUtil.areEqual(this.size, thatX.size)) return false;
    if (!CollectionsUtil.areEqual(this.coverUrl, thatX.coverUrl)) return false;
    if (!CollectionsUtil.areEqual(this.previewUrl, thatX.previewUrl)) return false;
    if (!CollectionsUtil.areEqual(this.downloadUrl, thatX.downloadUrl)) return false;
    if (!CollectionsUtil.areEqual(this.vip, thatX.vip)) return false;
    if (!CollectionsUtil.areEqual(this.duration, thatX.duration)) return false;
    if (!CollectionsUtil.areEqual(this.sort, thatX.sort)) return false;
    if (!CollectionsUtil.areEqual(this.online, thatX.online)) return false;
    if (!CollectionsUtil.areEqual(this.category, thatX.category)) return false;
    if (!CollectionsUtil.areEqual(this.fileName, thatX.fileName)) return false;
    if (!CollectionsUtil.areEqual(this.tag, thatX.tag)) return false;
    // resourceId is an int, so a plain != comparison is used here instead of
    // CollectionsUtil.areEqual.
    if (this.resourceId != thatX.resourceId) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The result starts from the id hash, or 0 when id is null; each later field multiplies the
    // total by 31 and adds its own hash, with int overflow simply wrapping around.
    int result = (this.id != null ? this.id.hashCode() : 0);
    result = (31 * result) + (this.fileType != null ? this.fileType.hashCode() : 0);
    result = (31 * result) + (this.updatedAt != null ? this.updatedAt.hashCode() : 0);
    result = (31 * result) + (this.size != null ? this.size.hashCode() : 0);
    result = (31 * result) + (this.coverUrl != null ? this.coverUrl.hashCode() : 0);
    result = (31 * result) + (this.previewUrl != null ? this.previewUrl.hashCode() : 0);
    result = (31 * result) + (this.downloadUrl != null ? this.downloadUrl.hashCode() : 0);
    result = (31 * result) + (this.vip != null ? this.vip.hashCode() : 0);
    result = (31 * result) + (this.duration != null ? this.duration.hashCode() : 0);
    result = (31 * result) + (this.sort != null ? this.sort.hashCode() : 0);
    result = (31 * result) + (this.online != null ? this.online.hashCode() : 0);
    result = (31 * result) + (this.category != null ? this.category.hashCode() : 0);
    result = (31 * result) + (this.fileName != null ? this.fileName.hashCode() : 0);
    result = (31 * result) + (this.tag != null ? this.tag.hashCode() : 0);
    // Integer.hashCode of an int returns the value itself, so a resourceId of 7 adds exactly 7 to
    // 31 times the running total.
    result = (31 * result) + Integer.hashCode(this.resourceId);
    return result;
  }

  @Override
  public final String toString() {
    // Every field up to the text ", resourceId=" is appended to the builder; the builder, the int
    // resourceId and the closing ")" then go to StringFormatter.finishWithInt, whose result is
    // returned. A null field is appended as "null".
    return StringFormatter.finishWithInt(
        new StringBuilder("StockDetail(id=")
            .append(this.id)
            .append(", fileType=")
            .append(this.fileType)
            .append(", updatedAt=")
            .append(this.updatedAt)
            .append(", size=")
            .append(this.size)
            .append(", coverUrl=")
            .append(this.coverUrl)
            .append(", previewUrl=")
            .append(this.previewUrl)
            .append(", downloadUrl=")
            .append(this.downloadUrl)
            .append(", vip=")
            .append(this.vip)
            .append(", duration=")
            .append(this.duration)
            .append(", sort=")
            .append(this.sort)
            .append(", online=")
            .append(this.online)
            .append(", category=")
            .append(this.category)
            .append(", fileName=")
            .append(this.fileName)
            .append(", tag=")
            .append(this.tag)
            .append(", resourceId="),
        this.resourceId,
        ")");
  }
}
