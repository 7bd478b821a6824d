/*
 * A Paint that can carry a Porter-Duff transfer mode and clamps alpha to 0–255 on every Android
 * version.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class XfermodePaint extends Paint {
   public XfermodePaint(PorterDuff.Mode mode) {
      // Flag 1 is Paint.ANTI_ALIAS_FLAG.
      super(1);
      this.setXfermode(new PorterDuffXfermode(mode));
   }

   @Override
   public final void setAlpha(int value) {
      if (Build.VERSION.SDK_INT < 30) {
         // Below API 30 the clamped alpha is written straight into the color.
         int alpha = Math.max(0, Math.min(255, value)) << 24;
         // The 0xFFFFFF mask keeps the RGB bits; for example, value 300 clamps to 255, so the
         // color's top byte becomes 0xFF.
         this.setColor(16777215 & this.getColor() | alpha);
      } else {
         super.setAlpha(Math.max(0, Math.min(255, value)));
      }

   }

   // Text locale changes are ignored.
   @Override
   public final void setTextLocales(LocaleList locales) {
   }

   /**
    * Leaves the transfer mode unset.
    */
   public XfermodePaint() {
   }

   public XfermodePaint(int flags) {
      super(flags);
   }
}
