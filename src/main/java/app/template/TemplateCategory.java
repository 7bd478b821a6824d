/*
 * Holds one template category as eight final fields: ids and names, a region and a sub-area, two
 * boxed flags and a last-update text. equals and hashCode read the same fields in the same order,
 * so equal instances hash alike. toString appends all but the last field to a builder and passes
 * the builder and updatedAt to StringFormatter to finish the text.
 */
package app.template;

import com.google.common.collect.CollectionsUtil;
import util.StringFormatter;

public final class TemplateCategory {
  public final String id;

  public final String name;

  public final String displayName;

  public final String region;

  public final String subArea;

  public final Integer online;

  public final Integer sort;

  public final String updatedAt;

  /**
   * online and sort come first, in that order, although the fields declare sort before online.
   * Both are Integer, so swapping them compiles without error and silently mixes the two values.
   */
  public TemplateCategory(
      Integer online,
      Integer sort,
      String id,
      String name,
      String displayName,
      String region,
      String subArea,
      String updatedAt) {
    this.id = id;
    this.name = name;
    this.displayName = displayName;
    this.region = region;
    this.subArea = subArea;
    this.online = online;
    this.sort = sort;
    this.updatedAt = updatedAt;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    // Any non-TemplateCategory, including null, fails here before the cast on the next line.
    if (!(other instanceof TemplateCategory)) return false;
    var thatX = (TemplateCategory) other;
    if (!CollectionsUtil.areEqual(this.id, thatX.id)) return false;
    if (!CollectionsUtil.areEqual(this.name, thatX.name)) return false;
    if (!CollectionsUtil.areEqual(this.displayName, thatX.displayName)) return false;
    if (!CollectionsUtil.areEqual(this.region, thatX.region)) return false;
    if (!CollectionsUtil.areEqual(this.subArea, thatX.subArea)) return false;
    if (!CollectionsUtil.areEqual(this.online, thatX.online)) return false;
    if (!CollectionsUtil.areEqual(this.sort, thatX.sort)) return false;
    // Reaching this point means all eight fields matched, so the method returns true.
    if (!CollectionsUtil.areEqual(this.updatedAt, thatX.updatedAt)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // This uses the same 31-multiplier scheme as hashCode in the other records, with null fields
    // counting as 0. With only id set, the hash is the id hash times 31^7, wrapped to int.
    int result = (this.id != null ? this.id.hashCode() : 0);
    result = (31 * result) + (this.name != null ? this.name.hashCode() : 0);
    result = (31 * result) + (this.displayName != null ? this.displayName.hashCode() : 0);
    result = (31 * result) + (this.region != null ? this.region.hashCode() : 0);
    result = (31 * result) + (this.subArea != null ? this.subArea.hashCode() : 0);
    result = (31 * result) + (this.online != null ? this.online.hashCode() : 0);
    result = (31 * result) + (this.sort != null ? this.sort.hashCode() : 0);
    result = (31 * result) + (this.updatedAt != null ? this.updatedAt.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The builder ends with the text ", updatedAt="; StringFormatter.finishWithString receives the
    // builder, updatedAt (possibly null) and ")" and returns the finished text.
    return StringFormatter.finishWithString(
        new StringBuilder("TemplateCategory(id=")
            .append(this.id)
            .append(", name=")
            .append(this.name)
            .append(", displayName=")
            .append(this.displayName)
            .append(", region=")
            .append(this.region)
            .append(", subArea=")
            .append(this.subArea)
            .append(", online=")
            .append(this.online)
            .append(", sort=")
            .append(this.sort)
            .append(", updatedAt="),
        this.updatedAt,
        ")");
  }
}
