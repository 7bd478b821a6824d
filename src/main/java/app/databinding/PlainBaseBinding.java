/*
 * Abstract binding base that passes the root, the observable-field count and the component
 * straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class PlainBaseBinding extends androidx.databinding.ViewDataBinding {
  public PlainBaseBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_root, _localFieldCount, _bindingComponent);
  }
}
