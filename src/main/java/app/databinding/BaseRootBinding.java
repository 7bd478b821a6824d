/*
 * Abstract binding whose only view field is the root ConstraintLayout, set once in the constructor
 * with no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRootBinding extends androidx.databinding.ViewDataBinding {
   public final ConstraintLayout rootLayout;

   public BaseRootBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
      super(root, 0, bindingComponent);
      this.rootLayout = rootLayout;
   }
}
