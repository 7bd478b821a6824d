/*
 * Holds thirteen nullable values, nine strings and four boxed integers, that the constructor sets
 * once and that never change afterwards. equals, hashCode and toString each walk the same fields
 * in declaration order. Two instances built from the same arguments therefore compare equal, hash
 * alike and print alike. No field is checked, so any of them may be null.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;

public final class CaptionCompound {
   public final String id;
   public final Integer vipState;
   public final String thumbnailUrl;
   public final String downloadUrl;
   public final String updatedAt;
   public final String category;
   public final Integer online;
   public final Integer sort;
   public final String packageId;
   public final String opId;
   public final String displayName;
   public final String tags;
   public final Integer resourceId;

   /**
    * Arguments bind by position in declaration order. Several strings sit side by side
    * (downloadUrl, updatedAt, category), so swapping two of them compiles and silently stores the
    * values under the wrong fields.
    */
   public CaptionCompound(String id, Integer vipState, String thumbnailUrl, String downloadUrl, String updatedAt, String category, Integer online, Integer sort, String packageId, String opId, String displayName, String tags, Integer resourceId) {
      this.id = id;
      this.vipState = vipState;
      this.thumbnailUrl = thumbnailUrl;
      this.downloadUrl = downloadUrl;
      this.updatedAt = updatedAt;
      this.category = category;
      this.online = online;
      this.sort = sort;
      this.packageId = packageId;
      this.opId = opId;
      this.displayName = displayName;
      this.tags = tags;
      this.resourceId = resourceId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof CaptionCompound)) {
         return false;
      }
      CaptionCompound that = (CaptionCompound) other;
      // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. A null field
      // therefore matches only null, and the Integer fields compare by value rather than by
      // identity.
      return Intrinsics.areEqual(id, that.id)
            && Intrinsics.areEqual(vipState, that.vipState)
            && Intrinsics.areEqual(thumbnailUrl, that.thumbnailUrl)
            && Intrinsics.areEqual(downloadUrl, that.downloadUrl)
            && Intrinsics.areEqual(updatedAt, that.updatedAt)
            && Intrinsics.areEqual(category, that.category)
            && Intrinsics.areEqual(online, that.online)
            && Intrinsics.areEqual(sort, that.sort)
            && Intrinsics.areEqual(packageId, that.packageId)
            && Intrinsics.areEqual(opId, that.opId)
            && Intrinsics.areEqual(displayName, that.displayName)
            && Intrinsics.areEqual(tags, that.tags)
            && Intrinsics.areEqual(resourceId, that.resourceId);
   }

   @Override
   public int hashCode() {
      // Builds a base-31 polynomial in which a null field counts as 0, and int overflow wraps
      // silently. Example: with only vipState = 1 and every other field null, the first two steps
      // give 0 and then 0*31+1 = 1. Each of the eleven later null fields then multiplies the
      // result by 31.
      int result = id != null ? id.hashCode() : 0;
      result = result * 31 + (vipState != null ? vipState.hashCode() : 0);
      result = result * 31 + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
      result = result * 31 + (downloadUrl != null ? downloadUrl.hashCode() : 0);
      result = result * 31 + (updatedAt != null ? updatedAt.hashCode() : 0);
      result = result * 31 + (category != null ? category.hashCode() : 0);
      result = result * 31 + (online != null ? online.hashCode() : 0);
      result = result * 31 + (sort != null ? sort.hashCode() : 0);
      result = result * 31 + (packageId != null ? packageId.hashCode() : 0);
      result = result * 31 + (opId != null ? opId.hashCode() : 0);
      result = result * 31 + (displayName != null ? displayName.hashCode() : 0);
      result = result * 31 + (tags != null ? tags.hashCode() : 0);
      result = result * 31 + (resourceId != null ? resourceId.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      // String concatenation turns null fields into the text null, so the output cannot tell a
      // null field from the string "null".
      return "CaptionCompound(id=" + id + ", vipState=" + vipState + ", thumbnailUrl=" + thumbnailUrl + ", downloadUrl=" + downloadUrl
            + ", updatedAt=" + updatedAt + ", category=" + category + ", online=" + online + ", sort=" + sort + ", packageId=" + packageId
            + ", opId=" + opId + ", displayName=" + displayName + ", tags=" + tags + ", resourceId=" + resourceId + ")";
   }
}
