/*
 * Abstract binding that stores a single TextView supplied by a subclass, plus a static constant
 * variantId that the static initializer fixes at 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class HintTextBinding extends androidx.databinding.ViewDataBinding {

  public static final int variantId;

  public final TextView hintText;

  static {
    variantId = 0;
  }

  public HintTextBinding(Object bindingComponent, View view, TextView hintText) {
    super(view, 0, bindingComponent);
    this.hintText = hintText;
  }
}
