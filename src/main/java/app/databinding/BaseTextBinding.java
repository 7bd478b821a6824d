/*
 * Abstract binding that holds one AppCompatTextView, stored once by the constructor, with zero
 * observed fields given to the base class.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends androidx.databinding.ViewDataBinding {
   public final AppCompatTextView titleView;

   public BaseTextBinding(Object bindingComponent, View root, AppCompatTextView titleView) {
      super(root, 0, bindingComponent);
      this.titleView = titleView;
   }
}
