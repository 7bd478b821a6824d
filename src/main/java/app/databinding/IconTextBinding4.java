/*
 * Abstract binding for one ImageView and one TextView, each exposed under two field names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IconTextBinding4 extends androidx.databinding.ViewDataBinding {
   public final ImageView imageView;
   public final TextView textView;
   /** The same two views under the names the privilege list adapter uses. */
   public final ImageView iconImage;
   public final TextView label;

   /**
    * Both name pairs hold the same objects, so a change through either name affects the same
    * widget.
    */
   public IconTextBinding4(Object bindingComponent, View view, ImageView imageView, TextView textView) {
      super(view, 0, bindingComponent);
      this.imageView = imageView;
      this.textView = textView;
      this.iconImage = imageView;
      this.label = textView;
   }
}
