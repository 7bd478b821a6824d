/*
 * Abstract binding that holds the icon, text and button views a subclass hands in, plus two views
 * it looks up by id on the root itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseInfoBinding extends androidx.databinding.ViewDataBinding {
   public final ImageView iconView;
   public final TextView titleView;
   public final TextView subtitleView;
   public final TextView valueView;
   public final TextView hintView;
   public final AppCompatTextView primaryButton;
   public final AppCompatTextView secondaryButton;
   public final TextView badgeView;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivCloseDiscount;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvIapAction;
   /**
    * The base constructor gets 0 observed fields and runs first, then the two findViewById
    * lookups. Those two fields are null when the inflated layout has no view with that id. The
    * other fields take whatever the caller passes, null included.
    */
   public BaseInfoBinding(Object bindingComponent, View root, ImageView iconView, TextView titleView, TextView subtitleView, TextView valueView, TextView hintView, AppCompatTextView primaryButton, AppCompatTextView secondaryButton, TextView badgeView) {
      super(root, 0, bindingComponent);
        this.ivCloseDiscount = root.findViewById(com.vidma.editor.R.id.ivCloseDiscount);
        this.tvIapAction = root.findViewById(com.vidma.editor.R.id.tvIapAction);
      this.iconView = iconView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.valueView = valueView;
      this.hintView = hintView;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.badgeView = badgeView;
   }
}
