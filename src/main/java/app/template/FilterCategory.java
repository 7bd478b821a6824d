/*
 * Holds seven nullable values that the constructor assigns once: four strings (id, displayName,
 * type, updatedAt) and three boxed integers (sort, online, versionCode). equals and hashCode use
 * all seven fields in declaration order, and toString lists them through
 * StringFormatter.appendLast.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;
import text.StringFormatter;

public final class FilterCategory {
   public final String id;
   public final String displayName;
   public final Integer sort;
   public final String type;
   public final Integer online;
   public final Integer versionCode;
   public final String updatedAt;

   /**
    * The three Integers come first, then the four strings. Same-typed neighbours such as
    * displayName and type can be swapped without a compile error.
    */
   public FilterCategory(Integer sort, Integer online, Integer versionCode, String id, String displayName, String type, String updatedAt) {
      this.id = id;
      this.displayName = displayName;
      this.sort = sort;
      this.type = type;
      this.online = online;
      this.versionCode = versionCode;
      this.updatedAt = updatedAt;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FilterCategory)) {
         return false;
      }
      FilterCategory that = (FilterCategory) other;
      // The chain stops at the first differing field. Integer fields such as versionCode compare
      // by numeric value through equals.
      return Intrinsics.areEqual(id, that.id)
            && Intrinsics.areEqual(displayName, that.displayName)
            && Intrinsics.areEqual(sort, that.sort)
            && Intrinsics.areEqual(type, that.type)
            && Intrinsics.areEqual(online, that.online)
            && Intrinsics.areEqual(versionCode, that.versionCode)
            && Intrinsics.areEqual(updatedAt, that.updatedAt);
   }

   @Override
   public int hashCode() {
      // Worked case: if only id is set, with hash h, the result is h*31^6 wrapped to int. Each of
      // the six later null fields multiplies by 31 and adds 0.
      int result = id != null ? id.hashCode() : 0;
      result = result * 31 + (displayName != null ? displayName.hashCode() : 0);
      result = result * 31 + (sort != null ? sort.hashCode() : 0);
      result = result * 31 + (type != null ? type.hashCode() : 0);
      result = result * 31 + (online != null ? online.hashCode() : 0);
      result = result * 31 + (versionCode != null ? versionCode.hashCode() : 0);
      result = result * 31 + (updatedAt != null ? updatedAt.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return StringFormatter.appendLast(new StringBuilder("FilterCategory(id=").append(id).append(", displayName=").append(displayName)
            .append(", sort=").append(sort).append(", type=").append(type).append(", online=").append(online)
            .append(", versionCode=").append(versionCode).append(", updatedAt="), updatedAt, ")");
   }
}
