/*
 * Value object that bundles a template collection with optional type and entrance strings. equals
 * compares collection, type and entrance in that order, hashCode folds the same three with
 * multiplier 31, and toString lists them.
 */
package com.synerix.android.mvmaker.mveditor.home;

import app.template.TemplateCollection;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateCollectionParam {
   public final TemplateCollection collection;
   public final String type;
   public final String entrance;

   public TemplateCollectionParam(TemplateCollection collection, String type, String entrance) {
      super();

      // collection is stored without a null check, but hashCode later dereferences it.
      this.collection = collection;
      this.type = type;
      this.entrance = entrance;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof TemplateCollectionParam)) {
         return false;
      }
      TemplateCollectionParam param = (TemplateCollectionParam)other;
      if (!Intrinsics.areEqual(this.collection, param.collection)) {
         return false;
      } else if (!Intrinsics.areEqual(this.type, param.type)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.entrance, param.entrance);
      }
   }

   public int hashCode() {
      // type and entrance may be null, but collection must be non-null to hash.
      int collectionHash = this.collection.hashCode() * 31;
      String value = this.type;
      int entranceHash = 0;
      int result;
      if (value == null) {
         result = 0;
      } else {
         result = value.hashCode();
      }

      result += collectionHash;
      value = this.entrance;
      if (value != null) {
         entranceHash = value.hashCode();
      }

      // Gives (collectionHash*31 + typeHash)*31 + entranceHash, with each null string adding 0.
      // For example, a collection hash of 1 with both strings null gives (31 + 0)*31 + 0 = 961.
      return result * 31 + entranceHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TemplateCollectionParam(collection=");
      builder.append(this.collection);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", entrance=");
      builder.append(this.entrance);
      builder.append(")");
      return builder.toString();
   }
}
