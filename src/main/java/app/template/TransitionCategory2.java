/*
 * Holds an immutable transition category record of eight nullable fields. equals and hashCode
 * cover all eight in declared order, and toString writes them as labelled pairs under the prefix
 * TransitionCategory.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;
import util.StringFormatter;

public final class TransitionCategory2 {
  public final String id;

  public final String name;

  public final String coverUrl;

  public final Integer online;

  public final Integer sort;

  public final String updatedAt;

  public final Integer incrementId;

  public final String categoryName;

  /**
   * online, sort and incrementId come first, then five Strings, which differs from the field
   * order; values are stored as passed.
   */
  public TransitionCategory2(Integer online, Integer sort, Integer incrementId, String id,
      String name, String coverUrl, String updatedAt, String categoryName) {
    this.id = id;
    this.name = name;
    this.coverUrl = coverUrl;
    this.online = online;
    this.sort = sort;
    this.updatedAt = updatedAt;
    this.incrementId = incrementId;
    this.categoryName = categoryName;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TransitionCategory2)) return false;
    TransitionCategory2 other = (TransitionCategory2) o;
    if (!Intrinsics.areEqual(this.id, other.id)) return false;
    if (!Intrinsics.areEqual(this.name, other.name)) return false;
    if (!Intrinsics.areEqual(this.coverUrl, other.coverUrl)) return false;
    if (!Intrinsics.areEqual(this.online, other.online)) return false;
    if (!Intrinsics.areEqual(this.sort, other.sort)) return false;
    if (!Intrinsics.areEqual(this.updatedAt, other.updatedAt)) return false;
    if (!Intrinsics.areEqual(this.incrementId, other.incrementId)) return false;
    if (!Intrinsics.areEqual(this.categoryName, other.categoryName)) return false;
    return true;
  }

  /**
   * Uses the 31 * result + fieldHash fold with null as 0, over the same fields equals compares.
   * Example: with only categoryName set to "a", every earlier step stays 0 and the result is
   * "a".hashCode(), which is 97.
   */
  @Override
  public final int hashCode() {
    int result = 0;
    result = 31 * result + (id == null ? 0 : id.hashCode());
    result = 31 * result + (name == null ? 0 : name.hashCode());
    result = 31 * result + (coverUrl == null ? 0 : coverUrl.hashCode());
    result = 31 * result + (online == null ? 0 : online.hashCode());
    result = 31 * result + (sort == null ? 0 : sort.hashCode());
    result = 31 * result + (updatedAt == null ? 0 : updatedAt.hashCode());
    result = 31 * result + (incrementId == null ? 0 : incrementId.hashCode());
    result = 31 * result + (categoryName == null ? 0 : categoryName.hashCode());
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("TransitionCategory");
    sb.append("(id=").append(id);
    sb.append(", name=").append(name);
    sb.append(", coverUrl=").append(coverUrl);
    sb.append(", online=").append(online);
    sb.append(", sort=").append(sort);
    sb.append(", updatedAt=").append(updatedAt);
    // The label is spelled incrementID while the field is incrementId, so any text that parses
    // this output must use that spelling.
    sb.append(", incrementID=").append(incrementId);
    // The last value and the closing parenthesis go through StringFormatter.appendAndBuild, whose
    // result is returned.
    sb.append(", categoryName=");
    return StringFormatter.appendAndBuild(sb, categoryName, ")");
  }
}
