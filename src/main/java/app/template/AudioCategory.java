/*
 * Holds an immutable audio category record of ten nullable fields and offers two ways to build it:
 * a full constructor that stores each argument, and a mask constructor that substitutes defaults
 * bit by bit and then delegates to the full one. getCategoryName returns displayName, and equals,
 * hashCode and toString cover all ten fields in declared order.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;
import util.StringFormatter;

public final class AudioCategory {
  public final String id;

  public final String name;

  public final String displayName;

  public final Integer sort;

  public final String updatedAt;

  public final String coverUrl;

  public final String type;

  public final Integer online;

  public final Integer version;

  public final String subCoverDefaultUrl;

  /** Each bit set in mask replaces the matching field with its default value. */
  public AudioCategory(int mask, String id, String name, String displayName, String coverUrl,
      String type, String subCoverDefaultUrl) {
    // sort, online, version and updatedAt have no parameter here, so each becomes 0 or "" when its
    // bit is set and null otherwise. Example: mask 0x9 sets bits 0x1 and 0x8, giving id "" and
    // sort 0, while online, version and updatedAt stay null and name, displayName, coverUrl, type
    // and subCoverDefaultUrl come from the arguments.
    this((mask & 0x8) != 0x00 ? Integer.valueOf(0) : null,
            (mask & 0x80) != 0x00 ? Integer.valueOf(0) : null,
            (mask & 0x100) != 0x00 ? Integer.valueOf(0) : null, (mask & 0x1) != 0x00 ? "" : id,
            (mask & 0x2) != 0x00 ? "" : name, (mask & 0x4) != 0x00 ? "" : displayName,
            (mask & 0x10) != 0x00 ? "" : null, (mask & 0x20) != 0x00 ? "" : coverUrl,
            (mask & 0x40) != 0x00 ? "" : type, (mask & 0x200) != 0x00 ? "" : subCoverDefaultUrl);
  }

  /**
   * Argument order differs from field order: the three Integer values come first, then the seven
   * Strings, so callers must follow this signature rather than the field list.
   */
  public AudioCategory(Integer sort, Integer online, Integer version, String id, String name,
      String displayName, String updatedAt, String coverUrl, String type, String subCoverDefaultUrl) {
    this.id = id;
    this.name = name;
    this.displayName = displayName;
    this.sort = sort;
    this.updatedAt = updatedAt;
    this.coverUrl = coverUrl;
    this.type = type;
    this.online = online;
    this.version = version;
    this.subCoverDefaultUrl = subCoverDefaultUrl;
  }

  /** The category's raw display name (the key of its localized label). */
  public String getCategoryName() {
    return displayName;
  }

  /**
   * Compares all ten fields with null-safe equality after the identity and type checks; because
   * hashCode reads the same fields, equal categories always produce the same hash.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AudioCategory)) return false;
    AudioCategory other = (AudioCategory) o;
    if (!Intrinsics.areEqual(this.id, other.id)) return false;
    if (!Intrinsics.areEqual(this.name, other.name)) return false;
    if (!Intrinsics.areEqual(this.displayName, other.displayName)) return false;
    if (!Intrinsics.areEqual(this.sort, other.sort)) return false;
    if (!Intrinsics.areEqual(this.updatedAt, other.updatedAt)) return false;
    if (!Intrinsics.areEqual(this.coverUrl, other.coverUrl)) return false;
    if (!Intrinsics.areEqual(this.type, other.type)) return false;
    if (!Intrinsics.areEqual(this.online, other.online)) return false;
    if (!Intrinsics.areEqual(this.version, other.version)) return false;
    if (!Intrinsics.areEqual(this.subCoverDefaultUrl, other.subCoverDefaultUrl)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 0;
    result = 31 * result + (id == null ? 0 : id.hashCode());
    result = 31 * result + (name == null ? 0 : name.hashCode());
    result = 31 * result + (displayName == null ? 0 : displayName.hashCode());
    result = 31 * result + (sort == null ? 0 : sort.hashCode());
    result = 31 * result + (updatedAt == null ? 0 : updatedAt.hashCode());
    result = 31 * result + (coverUrl == null ? 0 : coverUrl.hashCode());
    result = 31 * result + (type == null ? 0 : type.hashCode());
    result = 31 * result + (online == null ? 0 : online.hashCode());
    result = 31 * result + (version == null ? 0 : version.hashCode());
    result = 31 * result + (subCoverDefaultUrl == null ? 0 : subCoverDefaultUrl.hashCode());
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("AudioCategory");
    sb.append("(id=").append(id);
    sb.append(", name=").append(name);
    sb.append(", displayName=").append(displayName);
    sb.append(", sort=").append(sort);
    sb.append(", updatedAt=").append(updatedAt);
    sb.append(", coverUrl=").append(coverUrl);
    sb.append(", type=").append(type);
    sb.append(", online=").append(online);
    sb.append(", version=").append(version);
    // The last value goes to StringFormatter.appendAndBuild together with the closing parenthesis,
    // and its result is returned as the whole text.
    sb.append(", subCoverDefaultUrl=");
    return StringFormatter.appendAndBuild(sb, subCoverDefaultUrl, ")");
  }
}
