/*
 * Pairs a template category with a mutable isNew flag. equals and hashCode both cover the two
 * fields, so changing isNew changes how an existing instance compares and hashes.
 */
package com.synerix.android.mvmaker.mveditor.home;

import app.template.TemplateCategory;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateTab {
   public final TemplateCategory category;
   /**
    * The only non-final field. Changing it while the tab is in a hash-based collection leaves the
    * tab under its old hash.
    */
   public boolean isNew;

   public TemplateTab(TemplateCategory category, boolean isNew) {
      super();

      this.category = category;
      this.isNew = isNew;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof TemplateTab)) {
         return false;
      }
      TemplateTab tab = (TemplateTab)other;
      if (!Intrinsics.areEqual(this.category, tab.category)) {
         return false;
      } else {
         return this.isNew == tab.isNew;
      }
   }

   public int hashCode() {
      // Gives category.hashCode()*31 plus 1231 for true or 1237 for false, so category must be
      // non-null to hash.
      return Boolean.hashCode(this.isNew) + this.category.hashCode() * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TemplateTab(category=");
      builder.append(this.category);
      builder.append(", isNew=");
      builder.append(this.isNew);
      builder.append(")");
      return builder.toString();
   }
}
