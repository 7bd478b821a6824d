/*
 * Value object used as a HomeAction that carries an image path, an optional style and a template
 * flag. equals compares the three fields in order. hashCode folds them with multiplier 31, and
 * toString lists them, so two events built from equal inputs compare equal and hash alike.
 */
package com.synerix.android.mvmaker.mveditor.home;

import kotlin.jvm.internal.Intrinsics;

public final class AiImage2ImageEvent extends HomeAction {
   public final String imagePath;
   public final String style;
   public final boolean isTemplate;

   public AiImage2ImageEvent(String imagePath, String style, boolean isTemplate) {
      super();

      // imagePath must be non-null or this check throws, while style is allowed to be null.
      Intrinsics.checkNotNullParameter(imagePath, "imagePath");
      this.imagePath = imagePath;
      this.style = style;
      this.isTemplate = isTemplate;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof AiImage2ImageEvent)) {
         return false;
      }
      AiImage2ImageEvent event = (AiImage2ImageEvent)other;
      if (!Intrinsics.areEqual(this.imagePath, event.imagePath)) {
         return false;
      } else if (!Intrinsics.areEqual(this.style, event.style)) {
         return false;
      } else {
         return this.isTemplate == event.isTemplate;
      }
   }

   public int hashCode() {
      int result = this.imagePath.hashCode() * 31;
      String style = this.style;
      int styleHash = 0;
      if (style != null) {
         styleHash = style.hashCode();
      }

      // The hash is (imagePath.hashCode()*31 + styleHash)*31 + Boolean.hashCode(isTemplate), where
      // a null style adds 0. For example, a null style and a false flag give
      // imagePath.hashCode()*961 + 1237.
      return Boolean.hashCode(this.isTemplate) + (result + styleHash) * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AiImage2ImageEvent(imagePath=");
      builder.append(this.imagePath);
      builder.append(", style=");
      builder.append(this.style);
      builder.append(", isTemplate=");
      builder.append(this.isTemplate);
      builder.append(")");
      return builder.toString();
   }
}
