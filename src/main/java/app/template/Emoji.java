/*
 * Holds nine nullable values, seven strings and two boxed integers, fixed at construction.
 * Equality and hashing use all nine fields in declaration order. toString lists the same fields
 * with a StringBuilder, then hands the builder, the last field value and the closing parenthesis
 * to StringFormatter.appendLast.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;
import text.StringFormatter;

public final class Emoji {
   public final String id;
   public final String updatedAt;
   public final Integer online;
   public final Integer sort;
   public final String type;
   public final String thumbnailUrl;
   public final String downloadUrl;
   public final String opId;
   public final String platform;

   /**
    * online and sort come first, followed by the strings in declaration order, so the parameter
    * order differs from the field order.
    */
   public Emoji(Integer online, Integer sort, String id, String updatedAt, String type, String thumbnailUrl, String downloadUrl, String opId, String platform) {
      this.id = id;
      this.updatedAt = updatedAt;
      this.online = online;
      this.sort = sort;
      this.type = type;
      this.thumbnailUrl = thumbnailUrl;
      this.downloadUrl = downloadUrl;
      this.opId = opId;
      this.platform = platform;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Emoji)) {
         return false;
      }
      Emoji that = (Emoji) other;
      // The instanceof test above also rejects null. Because the class is final, no subclass can
      // make this comparison asymmetric.
      return Intrinsics.areEqual(id, that.id)
            && Intrinsics.areEqual(updatedAt, that.updatedAt)
            && Intrinsics.areEqual(online, that.online)
            && Intrinsics.areEqual(sort, that.sort)
            && Intrinsics.areEqual(type, that.type)
            && Intrinsics.areEqual(thumbnailUrl, that.thumbnailUrl)
            && Intrinsics.areEqual(downloadUrl, that.downloadUrl)
            && Intrinsics.areEqual(opId, that.opId)
            && Intrinsics.areEqual(platform, that.platform);
   }

   @Override
   public int hashCode() {
      // Each step computes result*31 plus the field's hash, with 0 for null. platform is folded in
      // last, so changing only platform shifts the hash by the difference of the two platform hash
      // codes, modulo 2^32.
      int result = id != null ? id.hashCode() : 0;
      result = result * 31 + (updatedAt != null ? updatedAt.hashCode() : 0);
      result = result * 31 + (online != null ? online.hashCode() : 0);
      result = result * 31 + (sort != null ? sort.hashCode() : 0);
      result = result * 31 + (type != null ? type.hashCode() : 0);
      result = result * 31 + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
      result = result * 31 + (downloadUrl != null ? downloadUrl.hashCode() : 0);
      result = result * 31 + (opId != null ? opId.hashCode() : 0);
      result = result * 31 + (platform != null ? platform.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return StringFormatter.appendLast(new StringBuilder("Emoji(id=").append(id).append(", updatedAt=").append(updatedAt).append(", online=")
            .append(online).append(", sort=").append(sort).append(", type=").append(type).append(", thumbnailUrl=").append(thumbnailUrl)
            .append(", downloadUrl=").append(downloadUrl).append(", opId=").append(opId).append(", platform="), platform, ")");
   }
}
