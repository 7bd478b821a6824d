/*
 * Abstract binding that keeps end, start and plain TextViews handed in by a subclass, with no
 * observable fields tracked by the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ThreeTextBinding extends androidx.databinding.ViewDataBinding {
   public final TextView endText;
   public final TextView startText;
   public final TextView textView;

   public ThreeTextBinding(Object bindingComponent, View view, TextView endText, TextView startText, TextView textView) {
      super(view, 0, bindingComponent);
      this.endText = endText;
      this.startText = startText;
      this.textView = textView;
   }
}
