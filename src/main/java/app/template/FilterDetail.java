/*
 * Holds eleven nullable values fixed at construction: seven strings (id, displayName, coverUrl,
 * downloadUrl, langCode, type, updatedAt) and four boxed integers (sort, online, versionCode,
 * payCode). equals, hashCode and toString all walk the eleven fields in declaration order. The
 * final field and closing parenthesis of toString go through StringFormatter.appendLast.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;
import text.StringFormatter;

public final class FilterDetail {
   public final String id;
   public final String displayName;
   public final String coverUrl;
   public final String downloadUrl;
   public final Integer sort;
   public final Integer online;
   public final Integer versionCode;
   public final Integer payCode;
   public final String langCode;
   public final String type;
   public final String updatedAt;

   /**
    * Parameters follow declaration order exactly. Four Integer parameters sit in a row (sort,
    * online, versionCode, payCode), so passing them in the wrong order compiles and mislabels the
    * values.
    */
   public FilterDetail(String id, String displayName, String coverUrl, String downloadUrl, Integer sort, Integer online, Integer versionCode, Integer payCode, String langCode, String type, String updatedAt) {
      this.id = id;
      this.displayName = displayName;
      this.coverUrl = coverUrl;
      this.downloadUrl = downloadUrl;
      this.sort = sort;
      this.online = online;
      this.versionCode = versionCode;
      this.payCode = payCode;
      this.langCode = langCode;
      this.type = type;
      this.updatedAt = updatedAt;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FilterDetail)) {
         return false;
      }
      FilterDetail that = (FilterDetail) other;
      // The chain checks id first and stops at the first mismatch. Intrinsics.areEqual makes each
      // test null-safe, so null equals only null.
      return Intrinsics.areEqual(id, that.id)
            && Intrinsics.areEqual(displayName, that.displayName)
            && Intrinsics.areEqual(coverUrl, that.coverUrl)
            && Intrinsics.areEqual(downloadUrl, that.downloadUrl)
            && Intrinsics.areEqual(sort, that.sort)
            && Intrinsics.areEqual(online, that.online)
            && Intrinsics.areEqual(versionCode, that.versionCode)
            && Intrinsics.areEqual(payCode, that.payCode)
            && Intrinsics.areEqual(langCode, that.langCode)
            && Intrinsics.areEqual(type, that.type)
            && Intrinsics.areEqual(updatedAt, that.updatedAt);
   }

   @Override
   public int hashCode() {
      // The hash depends on field order, not only on field values. Example: with identical earlier
      // fields, sort=1 and online=2 add 1*31+2 = 33 at that step, while sort=2 and online=1 add
      // 2*31+1 = 63. Swapping the two values therefore changes the hash.
      int result = id != null ? id.hashCode() : 0;
      result = result * 31 + (displayName != null ? displayName.hashCode() : 0);
      result = result * 31 + (coverUrl != null ? coverUrl.hashCode() : 0);
      result = result * 31 + (downloadUrl != null ? downloadUrl.hashCode() : 0);
      result = result * 31 + (sort != null ? sort.hashCode() : 0);
      result = result * 31 + (online != null ? online.hashCode() : 0);
      result = result * 31 + (versionCode != null ? versionCode.hashCode() : 0);
      result = result * 31 + (payCode != null ? payCode.hashCode() : 0);
      result = result * 31 + (langCode != null ? langCode.hashCode() : 0);
      result = result * 31 + (type != null ? type.hashCode() : 0);
      result = result * 31 + (updatedAt != null ? updatedAt.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      // A null field is appended as the text null, the same as a field holding the string "null".
      return StringFormatter.appendLast(new StringBuilder("FilterDetail(id=").append(id).append(", displayName=").append(displayName)
            .append(", coverUrl=").append(coverUrl).append(", downloadUrl=").append(downloadUrl).append(", sort=").append(sort)
            .append(", online=").append(online).append(", versionCode=").append(versionCode).append(", payCode=").append(payCode)
            .append(", langCode=").append(langCode).append(", type=").append(type).append(", updatedAt="), updatedAt, ")");
   }
}
