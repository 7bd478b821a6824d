/*
 * Holds one stock category as six final fields that are fixed at construction. It defines value
 * equality, hashing and a readable string over those six fields, so two instances built from the
 * same values compare equal and hash alike. No method changes state, so an instance can be shared
 * freely once built.
 */
package app.template;

import com.google.common.collect.CollectionsUtil;

public final class StockCategory {
  public final String id;

  public final String updatedAt;

  public final String category;

  public final String displayName;

  public final Integer sort;

  public final Integer online;

  /**
   * The two Integer arguments come first, before the four strings, so this order differs from the
   * field order; a caller passing values positionally must follow this signature, not the
   * declarations above.
   */
  public StockCategory(
      Integer sort,
      Integer online,
      String id,
      String updatedAt,
      String category,
      String displayName) {
    this.id = id;
    this.updatedAt = updatedAt;
    this.category = category;
    this.displayName = displayName;
    this.sort = sort;
    this.online = online;
  }

  @Override
  public final boolean equals(Object other) {
    // The identity check returns early, so comparing an instance with itself skips all six field
    // comparisons.
    if (this == other) return true;
    // The instanceof test also rejects null, so equals(null) returns false without a cast.
    if (!(other instanceof StockCategory)) return false;
    var thatX = (StockCategory) other;
    if (!CollectionsUtil.areEqual(this.id, thatX.id)) return false;
    if (!CollectionsUtil.areEqual(this.updatedAt, thatX.updatedAt)) return false;
    if (!CollectionsUtil.areEqual(this.category, thatX.category)) return false;
    if (!CollectionsUtil.areEqual(this.displayName, thatX.displayName)) return false;
    if (!CollectionsUtil.areEqual(this.sort, thatX.sort)) return false;
    if (!CollectionsUtil.areEqual(this.online, thatX.online)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Each null field contributes 0, and the running value is multiplied by 31 before each next
    // field is added. For example, id "a" with all other fields null gives 97 × 31^5, which
    // overflows int to -1517939649.
    int result = (this.id != null ? this.id.hashCode() : 0);
    result = (31 * result) + (this.updatedAt != null ? this.updatedAt.hashCode() : 0);
    result = (31 * result) + (this.category != null ? this.category.hashCode() : 0);
    result = (31 * result) + (this.displayName != null ? this.displayName.hashCode() : 0);
    result = (31 * result) + (this.sort != null ? this.sort.hashCode() : 0);
    result = (31 * result) + (this.online != null ? this.online.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // String concatenation prints a null field as the text "null", so an absent value still shows
    // in the output.
    return "StockCategory(id="
        + this.id
        + ", updatedAt="
        + this.updatedAt
        + ", category="
        + this.category
        + ", displayName="
        + this.displayName
        + ", sort="
        + this.sort
        + ", online="
        + this.online
        + ")";
  }
}
