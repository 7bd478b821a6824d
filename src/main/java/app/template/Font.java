/*
 * Holds nine nullable font values, set only through constructors. A second constructor fills
 * chosen fields with 0 or "" according to a bit mask. getCategory exposes language. equals,
 * hashCode and toString cover all nine fields in declaration order.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;
import text.StringFormatter;

public final class Font {
   public final String id;
   public final String coverUrl;
   public final String downloadUrl;
   public final String updatedAt;
   public final String language;
   public final Integer online;
   public final String name;
   public final Integer sort;
   public final String opId;

   /**
    * online and sort come first, followed by the seven strings in declaration order.
    */
   public Font(Integer online, Integer sort, String id, String coverUrl, String downloadUrl, String updatedAt, String language, String name, String opId) {
      this.id = id;
      this.coverUrl = coverUrl;
      this.downloadUrl = downloadUrl;
      this.updatedAt = updatedAt;
      this.language = language;
      this.online = online;
      this.name = name;
      this.sort = sort;
      this.opId = opId;
   }

   // Each set bit in defaults replaces the matching field with its default (0 or ""); unset fields not passed in stay null.
   public Font(String id, String downloadUrl, String language, String name, int defaults) {
      // Mask bits follow field declaration order: 1 id, 2 coverUrl, 4 downloadUrl, 8 updatedAt,
      // 0x10 language, 0x20 online, 0x40 name, 0x80 sort, 0x100 opId. A set bit also discards a
      // passed argument, so bit 1 replaces the given id with "". Example: defaults = 0x1AA sets
      // coverUrl, updatedAt and opId to "" and online and sort to 0, and keeps the passed id,
      // downloadUrl, language and name.
      this((defaults & 0x20) != 0 ? Integer.valueOf(0) : null, (defaults & 0x80) != 0 ? Integer.valueOf(0) : null,
            (defaults & 1) != 0 ? "" : id, (defaults & 2) != 0 ? "" : null, (defaults & 4) != 0 ? "" : downloadUrl,
            (defaults & 8) != 0 ? "" : null, (defaults & 0x10) != 0 ? "" : language,
            (defaults & 0x40) != 0 ? "" : name, (defaults & 0x100) != 0 ? "" : null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Font)) {
         return false;
      }
      Font that = (Font) other;
      return Intrinsics.areEqual(id, that.id)
            && Intrinsics.areEqual(coverUrl, that.coverUrl)
            && Intrinsics.areEqual(downloadUrl, that.downloadUrl)
            && Intrinsics.areEqual(updatedAt, that.updatedAt)
            && Intrinsics.areEqual(language, that.language)
            && Intrinsics.areEqual(online, that.online)
            && Intrinsics.areEqual(name, that.name)
            && Intrinsics.areEqual(sort, that.sort)
            && Intrinsics.areEqual(opId, that.opId);
   }

   @Override
   public int hashCode() {
      int result = id != null ? id.hashCode() : 0;
      result = result * 31 + (coverUrl != null ? coverUrl.hashCode() : 0);
      result = result * 31 + (downloadUrl != null ? downloadUrl.hashCode() : 0);
      result = result * 31 + (updatedAt != null ? updatedAt.hashCode() : 0);
      result = result * 31 + (language != null ? language.hashCode() : 0);
      result = result * 31 + (online != null ? online.hashCode() : 0);
      result = result * 31 + (name != null ? name.hashCode() : 0);
      result = result * 31 + (sort != null ? sort.hashCode() : 0);
      result = result * 31 + (opId != null ? opId.hashCode() : 0);
      return result;
   }

   /** A font's category is its language (the panel's tab), as the font panel reads it. */
   public final String getCategory() {
      // Returns the language field itself. A null language gives a null category, and fonts with
      // equal languages report equal categories.
      return this.language;
   }

   @Override
   public String toString() {
      return StringFormatter.appendLast(new StringBuilder("Font(id=").append(id).append(", coverUrl=").append(coverUrl).append(", downloadUrl=")
            .append(downloadUrl).append(", updatedAt=").append(updatedAt).append(", language=").append(language).append(", online=")
            .append(online).append(", name=").append(name).append(", sort=").append(sort).append(", opId="), opId, ")");
   }
}
