/*
 * HomeAction value object identified only by its from string. equals, hashCode and toString all
 * depend on that single field.
 */
package com.synerix.android.mvmaker.mveditor.home;

import kotlin.jvm.internal.Intrinsics;

public final class ShowAiTab extends HomeAction {
   public final String from;

   public ShowAiTab(String from) {
      super();
      this.from = from;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ShowAiTab)) {
         return false;
      }
      ShowAiTab event = (ShowAiTab)other;
      if (!Intrinsics.areEqual(this.from, event.from)) {
         return false;
      } else {
         return true;
      }
   }

   /**
    * Reads from directly, so from must be non-null whenever the event is hashed, for example as a
    * map or set key.
    */
   public int hashCode() {
      return this.from.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ShowAiTab(from=");
      builder.append(this.from);
      builder.append(")");
      return builder.toString();
   }
}
