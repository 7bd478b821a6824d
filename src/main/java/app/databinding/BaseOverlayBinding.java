/*
 * Abstract binding that keeps five views of one layout as final fields: two ConstraintLayouts, an
 * ImageView, a TextView and a Guideline.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class BaseOverlayBinding extends androidx.databinding.ViewDataBinding {
   public final ConstraintLayout rootLayout;
   public final ImageView iconView;
   public final ConstraintLayout contentLayout;
   public final TextView labelView;
   public final Guideline guideline;

   /**
    * Hands 0 observed fields to the base class and stores each argument as given, with no null
    * checks.
    */
   public BaseOverlayBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, ImageView iconView, ConstraintLayout contentLayout, TextView labelView, Guideline guideline) {
      super(root, 0, bindingComponent);
      this.rootLayout = rootLayout;
      this.iconView = iconView;
      this.contentLayout = contentLayout;
      this.labelView = labelView;
      this.guideline = guideline;
   }
}
