/*
 * Value object for a text style: alignment string, bold, italic, underline and size, with canBold
 * and canItalic fixed at true by its constructor. equals, hashCode and toString all cover the same
 * seven fields.
 */
package app.style;

import coil.fetch.d_2;

import kotlin.jvm.internal.Intrinsics;

public final class StyleAlignParam {
   /**
    * align, isBold, isItalic, underline and size can be changed after construction, and any change
    * alters equality and the hash code.
    */
   public String align;
   public final boolean canBold;
   public final boolean canItalic;
   public boolean isBold;
   public boolean isItalic;
   public boolean underline;
   public int size;

   public StyleAlignParam(String align, boolean isBold, boolean isItalic, boolean underline, int size) {
      this.align = align;
      this.canBold = true;
      this.canItalic = true;
      this.isBold = isBold;
      this.isItalic = isItalic;
      this.underline = underline;
      this.size = size;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StyleAlignParam)) {
         return false;
      } else {
         StyleAlignParam that = (StyleAlignParam) other;
         // Intrinsics.areEqual lets two null aligns count as equal.
         if (!Intrinsics.areEqual(this.align, that.align)) {
            return false;
         } else if (this.canBold != that.canBold) {
            return false;
         } else if (this.canItalic != that.canItalic) {
            return false;
         } else if (this.isBold != that.isBold) {
            return false;
         } else if (this.isItalic != that.isItalic) {
            return false;
         } else if (this.underline != that.underline) {
            return false;
         } else {
            return this.size == that.size;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each boolean is folded in with multiplier 31 through d_2.a, and size is added last;
      // Integer.hashCode(size) is size itself.
      int result = this.align.hashCode();
      result = d_2.a(this.canBold, result * 31, 31);
      result = d_2.a(this.canItalic, result, 31);
      result = d_2.a(this.isBold, result, 31);
      result = d_2.a(this.isItalic, result, 31);
      result = d_2.a(this.underline, result, 31);
      return result + Integer.hashCode(this.size);
   }

   @Override
   public final String toString() {
      String align = this.align;
      boolean isBold = this.isBold;
      boolean isItalic = this.isItalic;
      boolean underline = this.underline;
      int size = this.size;
      // Example output: StyleAlignParam(align=center, canBold=true, canItalic=true, isBold=false,
      // isItalic=true, underline=false, size=14).
      StringBuilder builder = new StringBuilder("StyleAlignParam(align=");
      builder.append(align);
      builder.append(", canBold=");
      builder.append(this.canBold);
      builder.append(", canItalic=");
      builder.append(this.canItalic);
      builder.append(", isBold=");
      builder.append(isBold);
      builder.append(", isItalic=");
      builder.append(isItalic);
      builder.append(", underline=");
      builder.append(underline);
      builder.append(", size=");
      builder.append(size);
      builder.append(")");
      return builder.toString();
   }
}
