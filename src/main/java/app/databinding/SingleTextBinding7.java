/*
 * Abstract binding holding one TextView and observing no fields. Its static constant 0 is also
 * exposed as defaultFlags, which must stay declared after the static block.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBinding7 extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final TextView label;

  static {
    DEFAULT_VALUE = 0;
  }

  public SingleTextBinding7(Object _bindingComponent, View _root, TextView label) {
    super(_root, 0, _bindingComponent);
    this.label = label;
  }

    /** DEFAULT_VALUE under the name the survey adapters read. */
    public static final int defaultFlags = DEFAULT_VALUE;
}
