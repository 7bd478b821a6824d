/*
 * Holds an immutable background category record of seven nullable fields, with equals, hashCode
 * and toString all built over those fields in declared order.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundCategory {
  public final String id;

  public final String name;

  public final String opId;

  public final Integer vipState;

  public final String updatedAt;

  public final Integer online;

  public final Integer sort;

  /**
   * Expects vipState, online and sort before the four Strings, which is not the field order;
   * arguments are stored as given.
   */
  public BackgroundCategory(Integer vipState, Integer online, Integer sort, String id,
      String name, String opId, String updatedAt) {
    this.id = id;
    this.name = name;
    this.opId = opId;
    this.vipState = vipState;
    this.updatedAt = updatedAt;
    this.online = online;
    this.sort = sort;
  }

  /**
   * Two nulls count as equal through Intrinsics.areEqual, but a null and a 0 in vipState, online
   * or sort do not, even though hashCode gives both a contribution of 0.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BackgroundCategory)) return false;
    BackgroundCategory other = (BackgroundCategory) o;
    if (!Intrinsics.areEqual(this.id, other.id)) return false;
    if (!Intrinsics.areEqual(this.name, other.name)) return false;
    if (!Intrinsics.areEqual(this.opId, other.opId)) return false;
    if (!Intrinsics.areEqual(this.vipState, other.vipState)) return false;
    if (!Intrinsics.areEqual(this.updatedAt, other.updatedAt)) return false;
    if (!Intrinsics.areEqual(this.online, other.online)) return false;
    if (!Intrinsics.areEqual(this.sort, other.sort)) return false;
    return true;
  }

  /**
   * Example: with only sort set to 5 and every other field null, each earlier step keeps result at
   * 0, so the hash is 5.
   */
  @Override
  public final int hashCode() {
    int result = 0;
    result = 31 * result + (id == null ? 0 : id.hashCode());
    result = 31 * result + (name == null ? 0 : name.hashCode());
    result = 31 * result + (opId == null ? 0 : opId.hashCode());
    result = 31 * result + (vipState == null ? 0 : vipState.hashCode());
    result = 31 * result + (updatedAt == null ? 0 : updatedAt.hashCode());
    result = 31 * result + (online == null ? 0 : online.hashCode());
    result = 31 * result + (sort == null ? 0 : sort.hashCode());
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("BackgroundCategory");
    sb.append("(id=").append(id);
    sb.append(", name=").append(name);
    sb.append(", opId=").append(opId);
    sb.append(", vipState=").append(vipState);
    sb.append(", updatedAt=").append(updatedAt);
    sb.append(", online=").append(online);
    sb.append(", sort=").append(sort);
    sb.append(")");
    return sb.toString();
  }
}
