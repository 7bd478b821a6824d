/*
 * Holds an immutable caption animation record of ten nullable fields, each set once by the
 * constructor. equals and hashCode span all ten fields, so records that differ in any one of them,
 * updatedAt included, are unequal and usually hash differently; toString prints them as name=value
 * pairs in declared order.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;

public final class CaptionAnimation {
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

  /**
   * The Integer arguments sort, vipState and online come first, then seven Strings, so the
   * parameter order is not the field order; no argument is checked for null.
   */
  public CaptionAnimation(Integer sort, Integer vipState, Integer online, String id, String name,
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
   * The instanceof test rejects null and other types before the cast, and because the class is
   * final no subclass can break symmetry. Fields are then compared one by one with null-safe
   * equality, stopping at the first mismatch.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CaptionAnimation)) return false;
    CaptionAnimation other = (CaptionAnimation) o;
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
   * Each step multiplies by 31 and adds the field's hash, or 0 for null; with only online, the
   * last field, set to 3, the result is 3.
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

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("CaptionAnimation");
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
