/*
 * HomeAction value object identified only by its from string. equals, hashCode and toString all
 * depend on that single field.
 */
package com.synerix.android.mvmaker.mveditor.home;

import kotlin.jvm.internal.Intrinsics;

public final class CreationEvent extends HomeAction {
   public final String from;

   public CreationEvent(String from) {
      this.from = from;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof CreationEvent)) {
         return false;
      }
      CreationEvent event = (CreationEvent)other;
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
      builder.append("CreationEvent(from=");
      builder.append(this.from);
      builder.append(")");
      return builder.toString();
   }
}
