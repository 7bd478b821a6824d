/*
 * Holds an immutable background record of eight nullable fields, each set once by the constructor.
 * equals and hashCode use every field in the same order, so two backgrounds match only when all
 * eight do, and toString lists them as name=value pairs.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;
import util.StringFormatter;

public final class Background {
  public final String id;

  public final String thumbnailUrl;

  public final String downloadUrl;

  public final Integer online;

  public final Integer sort;

  public final String opId;

  public final String type;

  public final String updatedAt;

  /**
   * Takes online and sort first and the six Strings after, unlike the field order; values are
   * stored without null checks.
   */
  public Background(Integer online, Integer sort, String id, String thumbnailUrl, String downloadUrl,
      String opId, String type, String updatedAt) {
    this.id = id;
    this.thumbnailUrl = thumbnailUrl;
    this.downloadUrl = downloadUrl;
    this.online = online;
    this.sort = sort;
    this.opId = opId;
    this.type = type;
    this.updatedAt = updatedAt;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Background)) return false;
    Background other = (Background) o;
    if (!Intrinsics.areEqual(this.id, other.id)) return false;
    if (!Intrinsics.areEqual(this.thumbnailUrl, other.thumbnailUrl)) return false;
    if (!Intrinsics.areEqual(this.downloadUrl, other.downloadUrl)) return false;
    if (!Intrinsics.areEqual(this.online, other.online)) return false;
    if (!Intrinsics.areEqual(this.sort, other.sort)) return false;
    if (!Intrinsics.areEqual(this.opId, other.opId)) return false;
    if (!Intrinsics.areEqual(this.type, other.type)) return false;
    if (!Intrinsics.areEqual(this.updatedAt, other.updatedAt)) return false;
    return true;
  }

  /**
   * Uses the 31 * result + fieldHash fold with null counting as 0. Example: with only updatedAt
   * set to "x" and the rest null, every earlier step gives 0, so the result equals "x".hashCode(),
   * which is 120.
   */
  @Override
  public final int hashCode() {
    int result = 0;
    result = 31 * result + (id == null ? 0 : id.hashCode());
    result = 31 * result + (thumbnailUrl == null ? 0 : thumbnailUrl.hashCode());
    result = 31 * result + (downloadUrl == null ? 0 : downloadUrl.hashCode());
    result = 31 * result + (online == null ? 0 : online.hashCode());
    result = 31 * result + (sort == null ? 0 : sort.hashCode());
    result = 31 * result + (opId == null ? 0 : opId.hashCode());
    result = 31 * result + (type == null ? 0 : type.hashCode());
    result = 31 * result + (updatedAt == null ? 0 : updatedAt.hashCode());
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("Background");
    sb.append("(id=").append(id);
    sb.append(", thumbnailUrl=").append(thumbnailUrl);
    sb.append(", downloadUrl=").append(downloadUrl);
    sb.append(", online=").append(online);
    sb.append(", sort=").append(sort);
    sb.append(", opId=").append(opId);
    sb.append(", type=").append(type);
    // The final value and the closing parenthesis are passed to StringFormatter.appendAndBuild,
    // whose result is returned.
    sb.append(", updatedAt=");
    return StringFormatter.appendAndBuild(sb, updatedAt, ")");
  }
}
