/*
 * Abstract binding that only stores a label TextView supplied by its subclass, handing the root
 * and binding component to the superclass with a count of 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends androidx.databinding.ViewDataBinding {

  public final TextView tvLabel;

  public LabelBinding(Object _bindingComponent, View _root, TextView tvLabel) {
    super(_root, 0, _bindingComponent);
    this.tvLabel = tvLabel;
  }
}
