package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Abstract holder for one final ImageView and one final TextView, set once in the constructor.
 */
public abstract class IconTextBinding4 extends androidx.databinding.q_2 {
   public final ImageView imageView;
   public final TextView textView;

   public IconTextBinding4(Object bindingComponent, View view, ImageView imageView, TextView textView) {
      super(view, 0, bindingComponent);
      this.imageView = imageView;
      this.textView = textView;
   }
}
