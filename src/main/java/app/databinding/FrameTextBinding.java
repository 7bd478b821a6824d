/*
 * Abstract binding that stores a FrameLayout and a TextView supplied by a subclass, and passes the
 * root view and binding component on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class FrameTextBinding extends androidx.databinding.ViewDataBinding {

  public final FrameLayout frameLayout;
  public final TextView textView;

  public FrameTextBinding(Object bindingComponent, View view, FrameLayout frameLayout, TextView textView) {
    super(view, 0, bindingComponent);
    this.frameLayout = frameLayout;
    this.textView = textView;
  }
}
