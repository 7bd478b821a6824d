/*
 * Abstract binding that stores one TextView supplied by a subclass and forwards the root view and
 * binding component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBinding5 extends androidx.databinding.ViewDataBinding {

  public final TextView textView;

  public SingleTextBinding5(Object bindingComponent, View view, TextView textView) {
    super(view, 0, bindingComponent);
    this.textView = textView;
  }
}
