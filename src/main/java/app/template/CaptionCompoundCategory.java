/*
 * Holds eight nullable values, five strings and three boxed integers, that the constructor assigns
 * once. equals, hashCode and toString cover every field in declaration order, so equal inputs give
 * equal objects with equal hashes.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;

public final class CaptionCompoundCategory {
   public final String id;
   public final String name;
   public final String opId;
   public final Integer online;
   public final String updatedAt;
   public final Integer sort;
   public final String displayName;
   public final Integer resourceId;

   /**
    * The three Integers come first and the strings after, an order unlike the field declarations.
    * Callers must follow the parameter list, not the field list.
    */
   public CaptionCompoundCategory(Integer online, Integer sort, Integer resourceId, String id, String name, String opId, String updatedAt, String displayName) {
      this.id = id;
      this.name = name;
      this.opId = opId;
      this.online = online;
      this.updatedAt = updatedAt;
      this.sort = sort;
      this.displayName = displayName;
      this.resourceId = resourceId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof CaptionCompoundCategory)) {
         return false;
      }
      CaptionCompoundCategory that = (CaptionCompoundCategory) other;
      // Each field is compared null-safely, so a null on one side matches only a null on the
      // other.
      return Intrinsics.areEqual(id, that.id)
            && Intrinsics.areEqual(name, that.name)
            && Intrinsics.areEqual(opId, that.opId)
            && Intrinsics.areEqual(online, that.online)
            && Intrinsics.areEqual(updatedAt, that.updatedAt)
            && Intrinsics.areEqual(sort, that.sort)
            && Intrinsics.areEqual(displayName, that.displayName)
            && Intrinsics.areEqual(resourceId, that.resourceId);
   }

   @Override
   public int hashCode() {
      // Uses the same base-31 scheme as equals' field order, with 0 for null. An instance whose
      // fields are all null hashes to 0.
      int result = id != null ? id.hashCode() : 0;
      result = result * 31 + (name != null ? name.hashCode() : 0);
      result = result * 31 + (opId != null ? opId.hashCode() : 0);
      result = result * 31 + (online != null ? online.hashCode() : 0);
      result = result * 31 + (updatedAt != null ? updatedAt.hashCode() : 0);
      result = result * 31 + (sort != null ? sort.hashCode() : 0);
      result = result * 31 + (displayName != null ? displayName.hashCode() : 0);
      result = result * 31 + (resourceId != null ? resourceId.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "CaptionCompoundCategory(id=" + id + ", name=" + name + ", opId=" + opId + ", online=" + online + ", updatedAt=" + updatedAt
            + ", sort=" + sort + ", displayName=" + displayName + ", resourceId=" + resourceId + ")";
   }
}
