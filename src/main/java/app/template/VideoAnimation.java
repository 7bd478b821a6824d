/*
 * Holds an immutable video animation record of ten nullable fields, built either by a full
 * constructor that stores each argument or by a mask constructor that swaps in defaults bit by bit
 * and then delegates to it. equals, hashCode and toString walk all ten fields in declared order.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;

public final class VideoAnimation {
  public final String id;

  public final String name;

  public final String coverUrl;

  public final String resourceUrl;

  public final Integer sort;

  public final Integer vipState;

  public final String updatedAt;

  public final String type;

  public final String opId;

  public final Integer online;

  /** Each bit set in mask replaces the matching field with its default value. */
  public VideoAnimation(int mask, Integer sort, Integer vipState, Integer online, String id,
      String name, String type, String opId) {
    // coverUrl, resourceUrl and updatedAt have no parameter, so each becomes "" when its bit (0x4,
    // 0x8, 0x40) is set and null otherwise. Example: mask 0x30 sets 0x10 and 0x20, so sort and
    // vipState become 0 whatever was passed, online keeps its argument, and the three unpassed
    // Strings stay null.
    this((mask & 0x10) != 0x00 ? Integer.valueOf(0) : sort,
            (mask & 0x20) != 0x00 ? Integer.valueOf(0) : vipState,
            (mask & 0x200) != 0x00 ? Integer.valueOf(0) : online, (mask & 0x1) != 0x00 ? "" : id,
            (mask & 0x2) != 0x00 ? "" : name, (mask & 0x4) != 0x00 ? "" : null,
            (mask & 0x8) != 0x00 ? "" : null, (mask & 0x40) != 0x00 ? "" : null,
            (mask & 0x80) != 0x00 ? "" : type, (mask & 0x100) != 0x00 ? "" : opId);
  }

  /**
   * Parameter order puts sort, vipState and online first, unlike the field order; arguments are
   * stored with no null checks.
   */
  public VideoAnimation(Integer sort, Integer vipState, Integer online, String id, String name,
      String coverUrl, String resourceUrl, String updatedAt, String type, String opId) {
    this.id = id;
    this.name = name;
    this.coverUrl = coverUrl;
    this.resourceUrl = resourceUrl;
    this.sort = sort;
    this.vipState = vipState;
    this.updatedAt = updatedAt;
    this.type = type;
    this.opId = opId;
    this.online = online;
  }

  /**
   * Two nulls are equal under Intrinsics.areEqual, but null and 0, or null and "", are not,
   * although hashCode gives each of them 0.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VideoAnimation)) return false;
    VideoAnimation other = (VideoAnimation) o;
    if (!Intrinsics.areEqual(this.id, other.id)) return false;
    if (!Intrinsics.areEqual(this.name, other.name)) return false;
    if (!Intrinsics.areEqual(this.coverUrl, other.coverUrl)) return false;
    if (!Intrinsics.areEqual(this.resourceUrl, other.resourceUrl)) return false;
    if (!Intrinsics.areEqual(this.sort, other.sort)) return false;
    if (!Intrinsics.areEqual(this.vipState, other.vipState)) return false;
    if (!Intrinsics.areEqual(this.updatedAt, other.updatedAt)) return false;
    if (!Intrinsics.areEqual(this.type, other.type)) return false;
    if (!Intrinsics.areEqual(this.opId, other.opId)) return false;
    if (!Intrinsics.areEqual(this.online, other.online)) return false;
    return true;
  }

  /**
   * Example: with only online, the last field, set to 1, every earlier step leaves 0 and the hash
   * is 1.
   */
  @Override
  public final int hashCode() {
    int result = 0;
    result = 31 * result + (id == null ? 0 : id.hashCode());
    result = 31 * result + (name == null ? 0 : name.hashCode());
    result = 31 * result + (coverUrl == null ? 0 : coverUrl.hashCode());
    result = 31 * result + (resourceUrl == null ? 0 : resourceUrl.hashCode());
    result = 31 * result + (sort == null ? 0 : sort.hashCode());
    result = 31 * result + (vipState == null ? 0 : vipState.hashCode());
    result = 31 * result + (updatedAt == null ? 0 : updatedAt.hashCode());
    result = 31 * result + (type == null ? 0 : type.hashCode());
    result = 31 * result + (opId == null ? 0 : opId.hashCode());
    result = 31 * result + (online == null ? 0 : online.hashCode());
    return result;
  }

  /**
   * Appends a literal closing parenthesis after the last pair and returns the built text.
   */
  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("VideoAnimation");
    sb.append("(id=").append(id);
    sb.append(", name=").append(name);
    sb.append(", coverUrl=").append(coverUrl);
    sb.append(", resourceUrl=").append(resourceUrl);
    sb.append(", sort=").append(sort);
    sb.append(", vipState=").append(vipState);
    sb.append(", updatedAt=").append(updatedAt);
    sb.append(", type=").append(type);
    sb.append(", opId=").append(opId);
    sb.append(", online=").append(online);
    sb.append(")");
    return sb.toString();
  }
}
