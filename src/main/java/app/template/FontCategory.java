/*
 * Holds seven nullable values, four strings and three boxed integers, assigned once. A
 * two-argument constructor builds a fixed "Imported" entry from online and vipState alone. equals,
 * hashCode and toString cover every field in declaration order.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;
import text.StringFormatter;

public final class FontCategory {
   public final String id;
   public final String language;
   public final Integer sort;
   public final Integer online;
   public final Integer vipState;
   public final String updatedAt;
   public final String code;

   /**
    * Parameter order is sort, online, vipState, id, language, updatedAt, code. The two-argument
    * constructor below relies on this exact order.
    */
   public FontCategory(Integer sort, Integer online, Integer vipState, String id, String language, String updatedAt, String code) {
      this.id = id;
      this.language = language;
      this.sort = sort;
      this.online = online;
      this.vipState = vipState;
      this.updatedAt = updatedAt;
      this.code = code;
   }

   public FontCategory(Integer online, Integer vipState) {
      // Fixes sort at 0, id and language at "Imported", and updatedAt and code at "". Only online
      // and vipState vary, so two such entries with equal online and vipState are equal and hash
      // alike.
      this(Integer.valueOf(0), online, vipState, "Imported", "Imported", "", "");
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FontCategory)) {
         return false;
      }
      FontCategory that = (FontCategory) other;
      return Intrinsics.areEqual(id, that.id)
            && Intrinsics.areEqual(language, that.language)
            && Intrinsics.areEqual(sort, that.sort)
            && Intrinsics.areEqual(online, that.online)
            && Intrinsics.areEqual(vipState, that.vipState)
            && Intrinsics.areEqual(updatedAt, that.updatedAt)
            && Intrinsics.areEqual(code, that.code);
   }

   @Override
   public int hashCode() {
      // For the "Imported" entry every string field is non-null, so only online and vipState can
      // change its hash.
      int result = id != null ? id.hashCode() : 0;
      result = result * 31 + (language != null ? language.hashCode() : 0);
      result = result * 31 + (sort != null ? sort.hashCode() : 0);
      result = result * 31 + (online != null ? online.hashCode() : 0);
      result = result * 31 + (vipState != null ? vipState.hashCode() : 0);
      result = result * 31 + (updatedAt != null ? updatedAt.hashCode() : 0);
      result = result * 31 + (code != null ? code.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return StringFormatter.appendLast(new StringBuilder("FontCategory(id=").append(id).append(", language=").append(language)
            .append(", sort=").append(sort).append(", online=").append(online).append(", vipState=").append(vipState)
            .append(", updatedAt=").append(updatedAt).append(", code="), code, ")");
   }
}
