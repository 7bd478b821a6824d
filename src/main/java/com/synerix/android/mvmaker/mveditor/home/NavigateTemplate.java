/*
 * HomeAction value object naming a template category. The one constructor sets isLogEvent to false
 * and id to the empty string, so instances differ only by category. equals and hashCode still
 * cover all three fields in the order category, isLogEvent, id, and toString prints them.
 */
package com.synerix.android.mvmaker.mveditor.home;

import coil.fetch.d_2;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateTemplate extends HomeAction {
   public final String category;
   public final boolean isLogEvent;
   public final String id;

   public NavigateTemplate(String category) {
      super();

      // A null category makes this check throw.
      Intrinsics.checkNotNullParameter(category, "category");
      this.category = category;
      this.isLogEvent = false;
      this.id = "";
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof NavigateTemplate)) {
         return false;
      }
      NavigateTemplate event = (NavigateTemplate)other;
      if (!Intrinsics.areEqual(this.category, event.category)) {
         return false;
      } else if (this.isLogEvent != event.isLogEvent) {
         return false;
      } else {
         return Intrinsics.areEqual(this.id, event.id);
      }
   }

   public int hashCode() {
      // Starts from category.hashCode()*31 and passes it, with isLogEvent and 31, to d_2.a, then
      // adds the hash of id. category must therefore be non-null to hash.
      return this.id.hashCode() + d_2.a(this.isLogEvent, this.category.hashCode() * 31, 31);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("NavigateTemplate(category=");
      builder.append(this.category);
      builder.append(", isLogEvent=");
      builder.append(this.isLogEvent);
      builder.append(", id=");
      builder.append(this.id);
      builder.append(")");
      return builder.toString();
   }
}
