/*
 * Holds eight nullable values fixed at construction: five strings (id, displayName, type,
 * updatedAt, country) and three boxed integers (sort, online, versionCode). equals and hashCode
 * use all eight fields in declaration order. toString ends by passing country and the closing
 * parenthesis to StringFormatter.appendLast.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;
import text.StringFormatter;

public final class FxCategory {
   public final String id;
   public final String displayName;
   public final Integer sort;
   public final String type;
   public final Integer online;
   public final Integer versionCode;
   public final String updatedAt;
   public final String country;

   /**
    * The three Integers come first, then the strings, with country last. Swapping adjacent strings
    * still compiles.
    */
   public FxCategory(Integer sort, Integer online, Integer versionCode, String id, String displayName, String type, String updatedAt, String country) {
      this.id = id;
      this.displayName = displayName;
      this.sort = sort;
      this.type = type;
      this.online = online;
      this.versionCode = versionCode;
      this.updatedAt = updatedAt;
      this.country = country;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FxCategory)) {
         return false;
      }
      FxCategory that = (FxCategory) other;
      // Compares each field null-safely and stops at the first mismatch, so two categories that
      // differ only in country are unequal.
      return Intrinsics.areEqual(id, that.id)
            && Intrinsics.areEqual(displayName, that.displayName)
            && Intrinsics.areEqual(sort, that.sort)
            && Intrinsics.areEqual(type, that.type)
            && Intrinsics.areEqual(online, that.online)
            && Intrinsics.areEqual(versionCode, that.versionCode)
            && Intrinsics.areEqual(updatedAt, that.updatedAt)
            && Intrinsics.areEqual(country, that.country);
   }

   @Override
   public int hashCode() {
      // country is folded in last. Two categories identical except for country therefore differ in
      // hash by exactly the difference of their country hash codes, modulo 2^32.
      int result = id != null ? id.hashCode() : 0;
      result = result * 31 + (displayName != null ? displayName.hashCode() : 0);
      result = result * 31 + (sort != null ? sort.hashCode() : 0);
      result = result * 31 + (type != null ? type.hashCode() : 0);
      result = result * 31 + (online != null ? online.hashCode() : 0);
      result = result * 31 + (versionCode != null ? versionCode.hashCode() : 0);
      result = result * 31 + (updatedAt != null ? updatedAt.hashCode() : 0);
      result = result * 31 + (country != null ? country.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return StringFormatter.appendLast(new StringBuilder("FxCategory(id=").append(id).append(", displayName=").append(displayName)
            .append(", sort=").append(sort).append(", type=").append(type).append(", online=").append(online)
            .append(", versionCode=").append(versionCode).append(", updatedAt=").append(updatedAt).append(", country="), country, ")");
   }
}
